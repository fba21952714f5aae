/*
 * Holds the main screen's network requests, all made through RxHttp or ControlModelApi. getDevice
 * and getDeviceList write into the shared fields deviceData and deviceListData, so observers of
 * those fields see whichever response arrived last. The other requests go through
 * rxHttpRequestCallBack, whose onRequest fills iAwaitLiveData, and they hand back what
 * rxHttpRequestCallBack returns. Each request is tagged with a requestCode and a loadingType.
 */
package com.example.smartgencloud.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.CompanyInfoBean
import com.example.smartgencloud.data.response.DeviceInfoBean
import com.example.smartgencloud.data.response.DeviceListBean
import com.example.smartgencloud.data.response.MatterListBean
import com.example.smartgencloud.data.response.RouteBean
import com.example.smartgencloud.data.response.UserInfoPerBean
import com.example.smartgencloud.data.response.VersionData
import com.helper.base.BaseViewModel
import com.helper.ext.getStringExt
import com.helper.ext.rxHttpRequest
import com.helper.ext.rxHttpRequestCallBack
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import api.ControlModelApi
import java.util.ArrayList

class MainViewModel : BaseViewModel() {
    val deviceData = MutableLiveData<DeviceInfoBean>()
    val deviceListData = MutableLiveData<DeviceListBean>()


    /**
     * The property has only a getter and no backing field, so each read calls
     * rxHttpRequestCallBack again; callers should keep the returned LiveData rather than read the
     * property twice.
     */
    val updata: MutableLiveData<VersionData>?
        get() = rxHttpRequestCallBack<VersionData> {
            requestCode = "getNewVersion"
            loadingType = 0
            onRequest = {
                // When iAwaitLiveData is null the block does nothing and no request is sent.
                iAwaitLiveData?.apply {
                    value = RxHttp.get("getNewVersion").toResponse<VersionData>().await()
                }
            }
        }



    /**
     * Works the same way as updata: each read of the property starts the call again.
     */
    val userRoute: MutableLiveData<ArrayList<RouteBean>>?
        get() = rxHttpRequestCallBack<ArrayList<RouteBean>> {
            requestCode = "getRoute"
            loadingType = 0
            onRequest = {
                iAwaitLiveData?.apply {
                    value = RxHttp.get("getRoute").toResponse<ArrayList<RouteBean>>().await()
                }
            }
        }

    /**
     * The result goes into the shared deviceData, so a later call replaces an earlier device's
     * data.
     */
    fun getDevice(hostid: String) {
        rxHttpRequest {
            requestCode = "genset/add"
            loadingMessage = getStringExt(R.string.Loading)
            loadingType = 1
            onRequest = {
                deviceData.value = ControlModelApi.getDeviceInfo(hostid).await()
            }
        }
    }

    /**
     * Asks for page 1 with a limit of 100000, so the whole list comes back in one request.
     */
    fun getDeviceList() {
        rxHttpRequest {
            requestCode = "genset/mylist"
            loadingMessage = getStringExt(R.string.Loading)
            loadingType = 0
            onRequest = {
                deviceListData.value = RxHttp.postForm("genset/mylist")
                    .add("page", 1)
                    .add("limit", 100000)
                    .toClass<DeviceListBean>().await()
            }
        }
    }

    /**
     * This is a function rather than a getter so that it can take the company id; each call
     * returns a separate result.
     */
    fun getCompanyInfo(id: String) =
        rxHttpRequestCallBack<CompanyInfoBean> {
            requestCode = "company/getinfo"
            loadingType = 0
            onRequest = {
                iAwaitLiveData?.apply {
                    // The id is appended to the request path, while requestCode gets only the bare
                    // path.
                    value = RxHttp.get("company/getinfo/$id").toResponse<CompanyInfoBean>().await()
                }
            }
        }

    val userInfo: MutableLiveData<UserInfoPerBean>?
        get() = rxHttpRequestCallBack<UserInfoPerBean> {
            requestCode = "user/info"
            loadingType = 0
            onRequest = {
                iAwaitLiveData?.run {
                    // Only this request sets its own timeouts, 10 * 1000 each for connect, read
                    // and write.
                    value = RxHttp.get("user/info")
                        .connectTimeout(10 * 1000)
                        .readTimeout(10 * 1000)
                        .writeTimeout(10 * 1000)
                        .toResponse<UserInfoPerBean>().await()
                }
            }
        }

    val matterList: MutableLiveData<MatterListBean>?
        get() = rxHttpRequestCallBack<MatterListBean> {
            requestCode = "gitem/list"
            loadingType = 0
            onRequest = {
                iAwaitLiveData?.run {
                    // The arguments 1 and "0" are fixed, so every read asks for the same list.
                    value = ControlModelApi.getMatterList(1, "0").await()
                }
            }
        }



}
