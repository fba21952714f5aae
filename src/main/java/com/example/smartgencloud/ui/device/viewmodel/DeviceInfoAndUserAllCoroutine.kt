/*
 * Fetches device info and then device user data for one token, storing each result in the view
 * model.
 */
package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi
import com.example.smartgencloud.data.response.DeviceInfoBean
import rxhttp.wrapper.param.RxHttp
import rxhttp.toClass

class DeviceInfoAndUserAllCoroutine(
    private val viewModel: DeviceViewModel,
    private val deviceToken: String
) {
    suspend fun execute() {
        viewModel.deviceInfoData.value = RxHttp.get("genset/info")
            .add("token", deviceToken).toClass<DeviceInfoBean>().await()
        // This is sent only after the info request finishes; if that await throws, this request is
        // skipped.
        viewModel.deviceUserData.value =
            ControlModelApi.deviceUser(deviceToken).await()
    }
}
