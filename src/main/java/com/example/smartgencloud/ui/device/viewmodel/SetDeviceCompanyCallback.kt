package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.getStringExt
import com.helper.ext.RequestCallBack
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * Configures the request that adjusts the department of a device.
 */
class SetDeviceCompanyCallback(private val map: Map<String, Any>) {

    fun configureRequest(callback: RequestCallBack<Any>) {
        callback.apply {
            // The block is only stored here; the map is read when the callback later invokes it,
            // not when this method returns.
            onRequest = {
                // The request is only sent while a live data target exists
                iAwaitLiveData?.value = RxHttp.postForm("department/adjusting").addAll(map)
                    .toAwaitResponse<Any>()
                    .await()
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "department/adjusting"
        }
    }
}
