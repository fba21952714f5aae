/*
 * Sets up a callback to load sub info for one token through DeviceSubInfoCoroutine, showing a
 * localized loading message.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceSubInfoBean
import com.helper.ext.RequestCallBack
import com.helper.ext.getStringExt

class DeviceSubInfoRequest(private val token: String) {
    fun configure(rxHttpRequestCallBack: RequestCallBack<DeviceSubInfoBean>) {
        // The lambda is only stored here; the coroutine runs when the callback invokes onRequest.
        rxHttpRequestCallBack.onRequest = { DeviceSubInfoCoroutine(rxHttpRequestCallBack, token).execute() }
        rxHttpRequestCallBack.loadingType = 1
        rxHttpRequestCallBack.loadingMessage = getStringExt(R.string.Loading)
        rxHttpRequestCallBack.requestCode = "sub/list"
    }
}
