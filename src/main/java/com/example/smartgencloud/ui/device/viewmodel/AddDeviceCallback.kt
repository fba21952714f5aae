package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.ContextExt
import com.helper.ext.RequestCallBack
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.c_2
import rxhttp.wrapper.utils.javaTypeOf

/**
 * Configures the request that adds a device.
 */
class AddDeviceCallback(private val map: Map<String, String>) {

    /**
     * Only fills in the callback's fields; the block is stored, not run, so the map is read when
     * the callback invokes it.
     */
    fun configureRequest(callback: RequestCallBack<Any>) {
        callback.apply {
            block = {
                // The request is only sent while a live data target exists
                liveData?.value = RxHttp.n("genset/add").P0(map)
                    .toAwait(c_2.a(javaTypeOf<Any>()))
                    .await()
            }
            type = 1
            loadingText = ContextExt.getString(R.string.Loading)
            url = "genset/add"
        }
    }
}
