package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.ContextExt
import com.helper.ext.RequestCallBack
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.c_2
import rxhttp.wrapper.utils.javaTypeOf

/**
 * Configures the request that adjusts the department of a device.
 */
class SetDeviceCompanyCallback(private val map: Map<String, Any>) {

    fun configureRequest(callback: RequestCallBack<Any>) {
        callback.apply {
            // The block is only stored here; the map is read when the callback later invokes it,
            // not when this method returns.
            block = {
                // The request is only sent while a live data target exists
                liveData?.value = RxHttp.n("department/adjusting").P0(map)
                    .toAwait(c_2.a(javaTypeOf<Any>()))
                    .await()
            }
            type = 1
            loadingText = ContextExt.getString(R.string.Loading)
            url = "multimachines/subscribe"
        }
    }
}
