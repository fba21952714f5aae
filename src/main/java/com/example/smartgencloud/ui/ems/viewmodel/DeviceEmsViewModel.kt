/*
 * Sends the EMS screens' form posts. getEmsMonitor writes into the one shared emsMonitorData
 * field, while the other requests store their response in the LiveData of their own call. Every
 * request reads the token at send time, except setEmsSendAction, which posts exactly the entries
 * of its params.
 */
package com.example.smartgencloud.ui.ems.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.ApiConfig
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.EmsStatusInfo
import com.helper.base.BaseViewModel
import com.helper.ext.getStringExt
import com.helper.ext.rxHttpRequest
import com.helper.ext.rxHttpRequestCallBack
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import storage.KvStore

/**
 * The EMS site's requests; each sends the site token DeviceEmsInfoActivity stored under "EmsToke".
 */
class DeviceEmsViewModel : BaseViewModel() {
    private val emsMonitorData = MutableLiveData<EmsStatusInfo>()

    /**
     * Returns the same mutable instance, so callers can both observe it and set it.
     */
    fun getEmsMonitorData(): MutableLiveData<EmsStatusInfo> = emsMonitorData

    /**
     * The token is read anew on every request, so a token stored later applies to the next one; a
     * null read becomes an empty string and the field is still sent.
     */
    private fun token() = KvStore.instance().decodeString("EmsToke").orEmpty()

    //获取监控图标
    fun getEmsMonitor() = rxHttpRequest {
        // Unlike the other requests, this one puts its result in emsMonitorData, so every observer
        // of that field sees each refresh.
        onRequest = {
            emsMonitorData.value = RxHttp.postForm(ApiConfig.siteDeviceGetTubiao)
                .add("token", token())
                .toAwaitResponse<EmsStatusInfo>()
                .await()
        }
        loadingType = 1
        loadingMessage = getStringExt(R.string.Loading)
        requestCode = ApiConfig.siteDeviceGetTubiao
    }

    //获取站点设备类型
    fun getEmsDeviceType() = rxHttpRequestCallBack<ArrayList<EmsStatusInfo.TypeData>> {
        // The safe call drops the response when iAwaitLiveData is null.
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm(ApiConfig.siteDeviceList)
                .add("token", token())
                .toAwaitResponse<ArrayList<EmsStatusInfo.TypeData>>()
                .await()
        }
        // This request and getEmsRealTimeDetailData set no loadingType or loadingMessage, unlike
        // the other three.
        requestCode = ApiConfig.siteDeviceList
    }

    //获取模块可执行的操作
    fun getEmsAction(siteId: Int, moduleId: Int) = rxHttpRequestCallBack<ArrayList<EmsStatusInfo.ActionData>> {
        // Both ids are sent as ints under site_id and module_id, alongside the token.
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm(ApiConfig.siteDeviceGetModuleAction)
                .add("token", token())
                .add("site_id", siteId)
                .add("module_id", moduleId)
                .toAwaitResponse<ArrayList<EmsStatusInfo.ActionData>>()
                .await()
        }
        loadingType = 1
        loadingMessage = getStringExt(R.string.Loading)
        requestCode = ApiConfig.siteDeviceGetModuleAction
    }

    //网关指令发送
    fun setEmsSendAction(params: Map<String, Any>) = rxHttpRequestCallBack<Any> {
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm(ApiConfig.devicedataEmsSendAction)
                .addAll(params)
                .toAwaitResponse<Any>()
                .await()
        }
        loadingType = 1
        loadingMessage = getStringExt(R.string.Loading)
        requestCode = ApiConfig.devicedataEmsSendAction
    }

    //获取某类设备的实时数据项
    fun getEmsRealTimeDetailData(typeId: Int) = rxHttpRequestCallBack<ArrayList<EmsStatusInfo.ItemStatusData>> {
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm(ApiConfig.siteDeviceDetail)
                .add("token", token())
                .add("type_id", typeId)
                .toAwaitResponse<ArrayList<EmsStatusInfo.ItemStatusData>>()
                .await()
        }
        requestCode = ApiConfig.siteDeviceDetail
    }
}
