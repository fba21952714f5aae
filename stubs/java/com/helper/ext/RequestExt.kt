// Stand-in for the MVVM helper library (com.helper): the request DSL of its view models.
package com.helper.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.helper.base.BaseViewModel
import com.helper.net.LoadStatusEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException

/**
 * One request: [onRequest] does the work; [loadingType] 1 shows a loading dialog with
 * [loadingMessage] while it runs (0 shows none); [requestCode] names the request in the
 * LoadStatusEntity of a failure; [iAwaitLiveData] is the LiveData rxHttpRequestCallBack returns,
 * for onRequest to fill (null for rxHttpRequest).
 */
class RequestCallBack<T>(
    var onRequest: suspend CoroutineScope.() -> Unit = {},
    var loadingType: Int = 0,
    var loadingMessage: String = "",
    var requestCode: String = "",
    var iAwaitLiveData: MutableLiveData<T>? = null,
)

/** Runs the request the block describes in this view model's scope. */
fun BaseViewModel.rxHttpRequest(block: RequestCallBack<Any>.() -> Unit) {
    launchRequest(RequestCallBack<Any>().apply(block))
}

/** Runs the request the block describes and returns the LiveData its onRequest fills. */
fun <T> BaseViewModel.rxHttpRequestCallBack(block: RequestCallBack<T>.() -> Unit): MutableLiveData<T>? {
    val request = RequestCallBack<T>(iAwaitLiveData = MutableLiveData()).apply(block)
    launchRequest(request)
    return request.iAwaitLiveData
}

private fun BaseViewModel.launchRequest(request: RequestCallBack<*>) = viewModelScope.launch {
    val dialog = request.loadingType == 1
    if (dialog) loadingDialog.value = request.loadingMessage
    try {
        // its own scope: a failed async child ends the request with its error, not the whole view model
        coroutineScope { request.onRequest(this) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val message = if (e is ParseException) e.msg else e.message
        requestError.value = LoadStatusEntity(request.requestCode, message.orEmpty())
    } finally {
        if (dialog) loadingDialog.value = null
    }
}
