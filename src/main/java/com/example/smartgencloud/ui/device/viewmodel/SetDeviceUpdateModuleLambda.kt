/*
 * Sets up a RequestCallBack to post a JSON body of device token, user token and language, read
 * from KvStore, to genset/updatesetmodule. invoke only assigns onRequest and the loading fields;
 * the awaited response lands in iAwaitLiveData once onRequest runs.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.RequestCallBack
import com.helper.ext.getStringExt
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import storage.KvStore

object SetDeviceUpdateModuleLambda :
    (RequestCallBack<Any>) -> Unit {
    override fun invoke(rxHttpRequestCallBack: RequestCallBack<Any>) {
        rxHttpRequestCallBack.apply {
            onRequest = {
                // With no iAwaitLiveData holder, nothing is requested and no result is kept.
                iAwaitLiveData?.let {
                    // The three values are read from KvStore when onRequest runs, so changes
                    // stored after invoke still apply.
                    it.value = RxHttp.postJson("genset/updatesetmodule")
                        .add("token", KvStore.instance().decodeString("deviceToke"))
                        .add("utoken", KvStore.instance().decodeString("userToken"))
                        .add("language", KvStore.instance().decodeString("language"))
                        .toAwaitResponse<Any>().await()
                }
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "genset/updatesetmodule"
        }

    }
}
