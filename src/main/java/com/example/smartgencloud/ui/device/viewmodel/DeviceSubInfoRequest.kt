package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceSubInfoBean
import com.helper.ext.RxHttpRequestCallBack
import com.helper.ext.getString

class DeviceSubInfoRequest(private val token: String) {
    fun configure(rxHttpRequestCallBack: RxHttpRequestCallBack<DeviceSubInfoBean>) {
        // The lambda only stores the work; no request is sent until the callback runs this
        // coroutine.
        rxHttpRequestCallBack.setCoroutine { DeviceSubInfoCoroutine(rxHttpRequestCallBack, token).execute() }
        rxHttpRequestCallBack.setMode(1)
        rxHttpRequestCallBack.setLoadingMessage(getString(R.string.Loading))
        rxHttpRequestCallBack.setUrl("sub/list")
    }
}
