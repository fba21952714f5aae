/*
 * Sends a form POST to subgenset/del whose token field comes from the value stored in KvStore
 * under deviceToke, then publishes the awaited response to the callback's live data.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.helper.ext.RequestCallBack
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import storage.KvStore

class DelSubDeviceAction(private val callback: RequestCallBack<Any>) {

    suspend fun invoke(){
        // If the callback has no live data, the request is never sent.
        val liveData = callback.iAwaitLiveData?: return
        liveData.value = RxHttp.postForm("subgenset/del")
            .add("token", "${KvStore.instance().decodeString("deviceToke")}")
            .toAwait<Any>()
            .await()
    }
}
