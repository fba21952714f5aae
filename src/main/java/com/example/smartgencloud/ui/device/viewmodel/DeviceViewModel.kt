/*
 * Gathers the device screens' requests in one ViewModel. Most methods hand the request builder to
 * a separate object, which is either built per call from that call's map, token or ids, or passed
 * as is when named without a call. The rxHttpRequest methods instead set onRequest and requestCode
 * themselves, and they give their action objects this ViewModel.
 */
package com.example.smartgencloud.ui.device.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.ApiConfig
import com.example.smartgencloud.data.response.DeviceAddBean
import com.example.smartgencloud.data.response.DeviceInfoBean
import com.example.smartgencloud.data.response.DeviceSubInfoBean
import com.example.smartgencloud.data.response.DeviceTrackBean
import com.helper.base.BaseViewModel
import com.helper.ext.rxHttpRequest
import com.helper.ext.rxHttpRequestCallBack
import java.io.File

/**
 * 机组页面的请求：每个方法把本目录里对应的 callback / action / request / lambda / coroutine 交给请求 DSL。
 * 返回 LiveData 的请求把结果放进它；其余的结果放进下面的 LiveData。
 */
class DeviceViewModel : BaseViewModel() {
    /**
     * Each keeps the last value set, so an observer that attaches later still receives it.
     */
    val deviceInfoData = MutableLiveData<DeviceInfoBean>()
    val deviceUserData = MutableLiveData<ArrayList<DeviceAddBean>>()
    val catModelData = MutableLiveData<ArrayList<DeviceAddBean>>()
    val brandModelData = MutableLiveData<ArrayList<DeviceAddBean>>()
    val seriesListData = MutableLiveData<ArrayList<DeviceAddBean>>()
    val controlModelData = MutableLiveData<ArrayList<DeviceAddBean>>()

    /**
     * A new AddDeviceCallback per call captures this map, and configureRequest fills in the
     * builder that rxHttpRequestCallBack passes as this.
     */
    fun addDevice(map: Map<String, String>) =
        rxHttpRequestCallBack<Any> { AddDeviceCallback(map).configureRequest(this) }

    fun addDeviceRepair(map: Map<String, Any>) =
        rxHttpRequestCallBack<Any> { AddDeviceRepairCallback(map).configureRequest(this) }

    fun setDeviceCompany(map: Map<String, Any>) =
        rxHttpRequestCallBack<Any> { SetDeviceCompanyCallback(map).configureRequest(this) }

    fun uploadDevicePhoto(file: File, map: MutableMap<String, String>) =
        rxHttpRequestCallBack<Any> { UploadDevicePhotoCallback(file, map).configureRequest(this) }

    /**
     * Takes no arguments, so nothing from the caller reaches the request; DelSubDeviceCallback
     * goes to the overload that takes a value rather than a block.
     */
    fun delSubDevice() = rxHttpRequestCallBack(DelSubDeviceCallback)

    fun getDeptList() = rxHttpRequestCallBack(DeptListCallback)

    fun getTrafficInfo(map: Map<String, String>) = rxHttpRequestCallBack(TrafficInfoCallback(map))

    fun setDeviceSubInfo(map: Map<String, String>) = rxHttpRequestCallBack(SetDeviceSubInfoLambda(map))

    fun setDeviceUpdateModem() = rxHttpRequestCallBack(SetDeviceUpdateModemLambda)

    fun setDeviceUpdateModule() = rxHttpRequestCallBack(SetDeviceUpdateModuleLambda)

    fun setEditDeviceInfo(map: Map<String, String>) = rxHttpRequestCallBack(SetEditDeviceInfoLambda(map))

    /**
     * Here this is the request builder, not the ViewModel, so SetMultiSubCoroutine gets the
     * builder along with the map, and the object itself becomes onRequest.
     */
    fun setMultiSub(map: Map<String, String>) = rxHttpRequestCallBack<Any> {
        onRequest = SetMultiSubCoroutine(this, map)
        requestCode = ApiConfig.multimachinesSubscribe
    }

    fun getDeviceSubInfo(token: String) =
        rxHttpRequestCallBack<DeviceSubInfoBean> { DeviceSubInfoRequest(token).configure(this) }

    /**
     * Uses DeviceSubRoleListRequest.instance on every call rather than building a new request.
     */
    fun getDeviceSubRoleList() =
        rxHttpRequestCallBack<ArrayList<DeviceAddBean>> { DeviceSubRoleListRequest.instance.configure(this) }

    fun getDeviceTrack(map: MutableMap<String, String>) =
        rxHttpRequestCallBack<ArrayList<DeviceTrackBean>> { DeviceTrackRequest(map).configure(this) }

    fun getDeviceInfo(token: String) = rxHttpRequest {
        // this@DeviceViewModel is needed because a bare this inside the block is the builder, not
        // the ViewModel.
        onRequest = { DeviceInfoAction(this@DeviceViewModel, token).invoke() }
        requestCode = ApiConfig.gensetInfo
    }

    fun getDeviceInfoAndUserAll(token: String) = rxHttpRequest {
        // Shares requestCode gensetInfo with getDeviceInfo, so the two cannot be told apart by
        // requestCode.
        onRequest = { DeviceInfoAndUserAllCoroutine(this@DeviceViewModel, token).execute() }
        requestCode = ApiConfig.gensetInfo
    }

    fun getDeviceModelData() = rxHttpRequest {
        onRequest = { DeviceModelDataCoroutine(this@DeviceViewModel).execute(this) }
        requestCode = ApiConfig.modemSetList
    }

    fun getSeriesList(brandid: String) = rxHttpRequest {
        onRequest = { loadSeriesList(brandid) }
        requestCode = ApiConfig.seriesList
    }

    fun getControlModel(brandId: String, seriesId: String) = rxHttpRequest {
        // Both ids go to ControlModelAction in that order, brand first and then series.
        onRequest = { ControlModelAction(this@DeviceViewModel, brandId, seriesId).invoke() }
        requestCode = ApiConfig.moduleList
    }
}
