/*
 * Posts the given device token as a form field to genset/info and stores the awaited
 * DeviceInfoBean in the view model's deviceInfoData.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.DeviceInfoBean
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class DeviceInfoAction(
    private val model: DeviceViewModel,
    private val deviceToken: String
) {

    /**
     * This writes straight to the view model rather than to a callback's live data, so it has no
     * null check to return early on.
     */
    suspend fun invoke(){
        model.deviceInfoData.value = RxHttp.postForm("genset/info")
            .add("token",deviceToken)
            .toAwait<DeviceInfoBean>()
            .await()
    }
}
