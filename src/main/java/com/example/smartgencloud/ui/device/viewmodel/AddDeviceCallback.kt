package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.getStringExt
import com.helper.ext.RequestCallBack
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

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
            onRequest = {
                // The request is only sent while a live data target exists
                iAwaitLiveData?.value = RxHttp.postForm("genset/add").addAll(map)
                    .toAwaitResponse<Any>()
                    .await()
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "genset/add"
        }
    }
}
