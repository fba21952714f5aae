/*
 * Requests IoT card traffic info by posting every entry of the supplied map as a JSON body to
 * iotcard/getinfo, then publishes the awaited TrafficDataBean to the callback's live data.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.TrafficDataBean
import com.helper.ext.RequestCallBack
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class TrafficInfoAction(
    private val callback: RequestCallBack<TrafficDataBean>,
    private val map: Map<String, String>) {

    suspend fun invoke(){
        // If there is no live data, nothing is sent.
        val liveData = callback.iAwaitLiveData?:return
        liveData.value = RxHttp.postJson("iotcard/getinfo")
            .addAll(map)
            .toAwait<TrafficDataBean>()
            .await()
    }
}
