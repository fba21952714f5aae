/*
 * Sends the HTTP requests behind a device controller's remote debugging screens and publishes each
 * parsed result through LiveData. Some methods return an rxHttpRequestCallBack builder whose
 * request writes into iAwaitLiveData. Others run rxHttpRequest and write into this view model's
 * own LiveData fields, which the screen observes. Every call except getRemoteItem and the two
 * config lookups sends a device token read from KvStore, and the readconfig/writeconfig pair also
 * sends the user token and language. getDeviceConfigCoord routes its single endpoint into one of
 * two LiveData fields depending on valuetype.
 */
package com.example.smartgencloud.ui.remotely.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.ReadDeviceRemoteBean
import com.example.smartgencloud.data.response.RemoteBean
import com.example.smartgencloud.data.response.RemoteDetailBean
import com.example.smartgencloud.data.response.configRead
import com.example.smartgencloud.data.response.coordBean
import com.helper.base.BaseViewModel
import com.helper.ext.getStringExt
import com.helper.ext.rxHttpRequest
import com.helper.ext.rxHttpRequestCallBack
import rxhttp.timeout
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import storage.KvStore

class DeviceRemoteViewModel : BaseViewModel() {
    /**
     * Filled by getDeviceRemote with the readconfig response.
     */
    val deviceRemoteData = MutableLiveData<ReadDeviceRemoteBean>()

    /**
     * Filled by setDeviceRemote; it uses the same bean type as the read, but a separate field
     * means a write never triggers observers of deviceRemoteData.
     */
    val setDeviceRemoteData = MutableLiveData<ReadDeviceRemoteBean>()

    //获取远程调试导航配置
    fun getRemoteNav() = rxHttpRequestCallBack<ArrayList<RemoteBean>> {
        // iAwaitLiveData is used with a safe call, so if it is null the awaited response is
        // discarded.
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm("genset/getNav")
                .add("token", KvStore.instance().decodeString("deviceToke").toString())
                .toAwaitResponse<ArrayList<RemoteBean>>()
                .await()
        }
        loadingType = 1
        loadingMessage = getStringExt(R.string.Loading)
        requestCode = "genset/getNav"
    }

    //获取远程调试项
    fun getRemoteItem(id: String, moduleid: String) = rxHttpRequestCallBack<ArrayList<RemoteDetailBean>> {
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm("genset/getZuItem")
                .add("id", id)
                .add("moduleid", moduleid)
                .toAwaitResponse<ArrayList<RemoteDetailBean>>()
                .await()
        }
        // Unlike the other requests, this sets loadingType 0 and no loading message, and it sends
        // no token.
        loadingType = 0
        requestCode = "genset/getZuItem"
    }

    //获取控器远程调试基本设置数据
    fun getDeviceRemote() {
        rxHttpRequest {
            // Language goes out twice, as the think_language cookie and as a body field, both read
            // from the same KvStore key; timeout(600000) allows 600000 ms, that is 10 minutes, for
            // the controller read.
            onRequest = {
                deviceRemoteData.value = RxHttp.postJson("configdata/readconfig")
                    .addHeader(
                        "Cookie",
                        "think_language=${KvStore.instance().decodeString("language")}"
                    )
                    .add("token", KvStore.instance().decodeString("deviceToke"))
                    .add("utoken", KvStore.instance().decodeString("userToken"))
                    .add("language", KvStore.instance().decodeString("language"))
                    .toAwait<ReadDeviceRemoteBean>()
                    .timeout(600000)
                    .await()
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "configdata/readconfig"
        }
    }

    //写入设置数据
    fun setDeviceRemote(data: String) {
        rxHttpRequest {
            // The same headers, tokens and timeout as getDeviceRemote, plus the caller's data
            // string.
            onRequest = {
                setDeviceRemoteData.value = RxHttp.postJson("configdata/writeconfig")
                    .addHeader(
                        "Cookie",
                        "think_language=${KvStore.instance().decodeString("language")}"
                    )
                    .add("token", KvStore.instance().decodeString("deviceToke"))
                    .add("utoken", KvStore.instance().decodeString("userToken"))
                    .add("language", KvStore.instance().decodeString("language"))
                    .add("data", data)
                    .toAwait<ReadDeviceRemoteBean>()
                    .timeout(600000)
                    .await()
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "configdata/writeconfig"
        }
    }
    /**
     * Receives the response when valuetype is "0".
     */
    var coordData: MutableLiveData<ArrayList<coordBean>> = MutableLiveData()
    /**
     * Receives the response when valuetype is "1".
     */
    var twoCoordData: MutableLiveData<ArrayList<coordBean>> = MutableLiveData()
    //获取坐标
    fun getDeviceConfigCoord(curveid: String,valuetype:String) {
        rxHttpRequest {
            onRequest = {
                if(valuetype=="0"){
                    coordData.value = RxHttp.postForm("genset/getConfigCoord")
                        .add("curveid", curveid)
                        .add("valuetype", valuetype)
                        .toAwaitResponse<ArrayList<coordBean>>()
                        .await()
                }else if(valuetype=="1"){
                    twoCoordData.value = RxHttp.postForm("genset/getConfigCoord")
                        .add("curveid", curveid)
                        .add("valuetype", valuetype)
                        .toAwaitResponse<ArrayList<coordBean>>()
                        .await()
                }
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "genset/getNav"
        }
    }
    /**
     * Filled by getDeviceConfigRead with the configuration items for a module.
     */
    val deviceRemoteLengthData = MutableLiveData<ArrayList<configRead>>()
    //获取设备配参数项
    fun getDeviceConfigRead(moduleid: String) {
        rxHttpRequest {
            onRequest = {
                deviceRemoteLengthData.value = RxHttp.postJson("genset/getConfigRead")
                    .addHeader(
                        "Cookie",
                        "think_language=${KvStore.instance().getString("language","")}"
                    )
                    .add("moduleid", moduleid)
                    .toAwaitResponse<ArrayList<configRead>>()
                    .await()
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "genset/getConfigRead"
        }
    }

    //获取远程调试按项设置数据,根据模块id
    fun getDeviceRemoteConfigDefault(moduleid: String) = rxHttpRequestCallBack<Map<String, Int>> {
        // The result maps a string key to an integer default for the given module id.
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm("genset/getConfigDefault")
                .add("moduleid", moduleid)
                .toAwaitResponse<Map<String, Int>>()
                .await()
        }
        loadingType = 1
        loadingMessage = getStringExt(R.string.Loading)
        requestCode = "genset/getConfigDefault"
    }
}
