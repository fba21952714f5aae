package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.getStringExt
import com.helper.ext.RequestCallBack
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * Configures the request that submits a repair report for a device.
 */
class AddDeviceRepairCallback(private val map: Map<String, Any>) {

    fun configureRequest(callback: RequestCallBack<Any>) {
        callback.apply {
            // Nothing is sent when this method runs; the stored block reads the map and posts it
            // only once the callback invokes it.
            onRequest = {
                // The request is only sent while a live data target exists
                iAwaitLiveData?.value = RxHttp.postForm("baoxiu/add").addAll(map)
                    .toAwaitResponse<Any>()
                    .await()
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "baoxiu/add"
        }
    }
}
