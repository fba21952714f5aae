package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.RequestCallBack
import com.helper.ext.getString
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.a_2
import rxhttp.wrapper.param.c_2
import rxhttp.wrapper.param.o_2

/**
 * Sets up a callback that sends the given map as the whole body of "sub/update". No tokens are
 * added here, so the caller's map must carry them.
 */
class SetDeviceSubInfoLambda(private val map: Map<String, String>) :
    (RequestCallBack<Any>) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(rxHttpRequestCallBack: RequestCallBack<Any>) {
        rxHttpRequestCallBack.apply {
            setCoroutine {
                // If liveData is null, the request is never sent, because await runs inside let.
                liveData?.let {
                    it.value = a_2.c(
                        o_2.j.n("sub/update").P0(map),
                        c_2.a.a(typeOf<Any>().javaType)
                    ).await()
                }
            }
            setMethod(1)
            setLoadingText(getString(R.string.Loading))
            setUrl("sub/update")
        }
    }
}
