package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.ContextExt
import com.helper.ext.RequestCallBack
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.c_2
import rxhttp.wrapper.utils.javaTypeOf

/**
 * Configures the request that submits a repair report for a device.
 */
class AddDeviceRepairCallback(private val map: Map<String, Any>) {

    fun configureRequest(callback: RequestCallBack<Any>) {
        callback.apply {
            // Nothing is sent when this method runs; the stored block reads the map and posts it
            // only once the callback invokes it.
            block = {
                // The request is only sent while a live data target exists
                liveData?.value = RxHttp.n("baoxiu/add").P0(map)
                    .toAwait(c_2.a(javaTypeOf<Any>()))
                    .await()
            }
            type = 1
            loadingText = ContextExt.getString(R.string.Loading)
            url = "baoxiu/add"
        }
    }
}
