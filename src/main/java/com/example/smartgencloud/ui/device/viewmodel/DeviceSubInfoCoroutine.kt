package com.example.smartgencloud.ui.device.viewmodel

import net.ControlModelApi
import com.example.smartgencloud.data.response.DeviceSubInfoBean
import com.helper.ext.RxHttpRequestCallBack

class DeviceSubInfoCoroutine(
    private val rxHttpRequestCallBack: RxHttpRequestCallBack<DeviceSubInfoBean>,
    private val token: String
) {
    suspend fun execute() {
        // Without attached liveData, the request is never sent and nothing is stored.
        rxHttpRequestCallBack.liveData?.let {
            it.value = ControlModelApi.deviceSubInfo(token).await()
        }
    }
}
