package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.DeviceAddBean
import com.helper.ext.RxHttpRequestCallBack

class DeviceSubRoleListRequest {

    fun configure(rxHttpRequestCallBack: RxHttpRequestCallBack<ArrayList<DeviceAddBean>>) {
        rxHttpRequestCallBack.setCoroutine { DeviceSubRoleListCoroutine(rxHttpRequestCallBack).execute() }
        rxHttpRequestCallBack.setMode(0)
        rxHttpRequestCallBack.setUrl("role/getDataAuthRole")
    }

    companion object {
        /**
         * The class holds no state, so one shared instance works; each configure call builds a
         * fresh coroutine.
         */
        val instance = DeviceSubRoleListRequest()
    }
}
