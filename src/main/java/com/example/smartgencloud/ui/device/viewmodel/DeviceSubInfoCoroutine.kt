package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi
import com.example.smartgencloud.data.response.DeviceSubInfoBean
import com.helper.ext.RequestCallBack

class DeviceSubInfoCoroutine(
    private val rxHttpRequestCallBack: RequestCallBack<DeviceSubInfoBean>,
    private val token: String
) {
    suspend fun execute() {
        // Without attached iAwaitLiveData, the request is never sent and nothing is stored.
        rxHttpRequestCallBack.iAwaitLiveData?.let {
            it.value = ControlModelApi.deviceSubInfo(token).await()
        }
    }
}
