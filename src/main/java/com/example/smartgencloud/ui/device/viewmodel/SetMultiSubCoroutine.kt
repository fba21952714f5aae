package com.example.smartgencloud.ui.device.viewmodel

import com.helper.ext.RequestCallBack
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.a_2
import rxhttp.wrapper.param.c_2
import rxhttp.wrapper.param.o_2

/**
 * This is a coroutine body rather than a callback setup. The scope argument is never used.
 */
class SetMultiSubCoroutine(
    private val rxHttpRequestCallBack: RequestCallBack<Any>,
    private val map: Map<String, String>
) : suspend CoroutineScope.() -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // liveData is read when the coroutine runs, not at construction. If it is null, no request
        // is made.
        rxHttpRequestCallBack.liveData?.let {
            it.value =
                a_2.c(
                    o_2.j.n("multimachines/subscribe").P0(map),
                    c_2.a.a(typeOf<Any>().javaType)
                ).await()
        }
    }
}
