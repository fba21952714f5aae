package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.RequestCallBack
import com.helper.ext.getStringExt
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import storage.KvStore

/**
 * One shared object serves every call. The tokens and language are read from KvStore each time
 * the coroutine runs, not when the object is created.
 */
object SetDeviceUpdateModemLambda :
    (RequestCallBack<Any>) -> Unit {
    override fun invoke(rxHttpRequestCallBack: RequestCallBack<Any>) {
        rxHttpRequestCallBack.apply {
            onRequest = {
                iAwaitLiveData?.let {
                    it.value = RxHttp.postJson("genset/updatesetmodem")
                        .add("token", KvStore.instance().decodeString("deviceToke"))
                        .add("utoken", KvStore.instance().decodeString("userToken"))
                        .add("language", KvStore.instance().decodeString("language"))
                        .toAwaitResponse<Any>().await()
                }
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "genset/updatesetmodem"
        }
    }
}
