/*
 * Wires a callback to load the role list through DeviceSubRoleListCoroutine, with loading type 0
 * and no loading message.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.DeviceAddBean
import com.helper.ext.RequestCallBack

class DeviceSubRoleListRequest {

    fun configure(rxHttpRequestCallBack: RequestCallBack<ArrayList<DeviceAddBean>>) {
        rxHttpRequestCallBack.onRequest = { DeviceSubRoleListCoroutine(rxHttpRequestCallBack).execute() }
        rxHttpRequestCallBack.loadingType = 0
        rxHttpRequestCallBack.requestCode = "role/getDataAuthRole"
    }

    companion object {
        /**
         * One shared instance; it holds no state of its own.
         */
        val instance = DeviceSubRoleListRequest()
    }
}
