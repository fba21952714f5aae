package com.example.smartgencloud.ui.device.viewmodel

import com.helper.ext.RequestCallBack
import kotlinx.coroutines.CoroutineScope
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * This is a coroutine body rather than a callback setup. The scope argument is never used.
 */
class SetMultiSubCoroutine(
    private val rxHttpRequestCallBack: RequestCallBack<Any>,
    private val map: Map<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // iAwaitLiveData is read when the coroutine runs, not at construction. If it is null, no request
        // is made.
        rxHttpRequestCallBack.iAwaitLiveData?.let {
            it.value =
                RxHttp.postForm("multimachines/subscribe").addAll(map)
                    .toAwaitResponse<Any>().await()
        }
    }
}
