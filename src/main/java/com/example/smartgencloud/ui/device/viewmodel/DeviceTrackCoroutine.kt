/*
 * Fetches a device track list from genset/guiji, sending every map entry as a query parameter, and
 * stores it in the callback's live data.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.DeviceTrackBean
import com.helper.ext.RequestCallBack
import rxhttp.wrapper.param.RxHttp
import rxhttp.toClass

class DeviceTrackCoroutine(
    private val rxHttpRequestCallBack: RequestCallBack<ArrayList<DeviceTrackBean>>,
    private val map: MutableMap<String, String>
) {
    suspend fun execute() {
        rxHttpRequestCallBack.iAwaitLiveData?.let {
            it.value = RxHttp.get("genset/guiji").addAll(map).toClass<ArrayList<DeviceTrackBean>>().await()
        }
    }
}
