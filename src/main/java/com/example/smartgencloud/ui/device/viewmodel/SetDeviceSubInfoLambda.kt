/*
 * Fills a RequestCallBack with a deferred form post of the given map to sub/update, plus its
 * loading settings. invoke itself sends nothing, since onRequest is only assigned here.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.RequestCallBack
import com.helper.ext.getStringExt
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class SetDeviceSubInfoLambda(private val map: Map<String, String>) :
    (RequestCallBack<Any>) -> Unit {
    override fun invoke(rxHttpRequestCallBack: RequestCallBack<Any>) {
        rxHttpRequestCallBack.apply {
            onRequest = {
                // If iAwaitLiveData is null, the request is never sent, because await runs inside let.
                iAwaitLiveData?.let {
                    // Every map entry becomes a form field, and the awaited response replaces the
                    // holder's value.
                    it.value = RxHttp.postForm("sub/update").addAll(map)
                        .toAwaitResponse<Any>().await()
                }
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "sub/update"
        }
    }
}
