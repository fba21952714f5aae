/*
 * Fetches the list of data-permission roles and writes it into the callback's attached live data.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.DeviceAddBean
import com.helper.ext.RequestCallBack
import rxhttp.wrapper.param.RxHttp
import rxhttp.toClass

class DeviceSubRoleListCoroutine(private val rxHttpRequestCallBack: RequestCallBack<ArrayList<DeviceAddBean>>) {
    suspend fun execute() {
        // The request is skipped entirely when no live data is attached.
        rxHttpRequestCallBack.iAwaitLiveData?.let {
            it.value = RxHttp.get("role/getDataAuthRole").toClass<ArrayList<DeviceAddBean>>().await()
        }
    }
}
