package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.DeviceInfoBean
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class DeviceInfoAction(
    private val model: DeviceViewModel,
    private val deviceToken: String
) {

    suspend fun invoke(){
        val liveData = model.deviceInfoData
        // The token comes from the caller, whereas DelSubDeviceAction reads its token from
        // KvStore.
        val await = RxHttp.postForm("genset/info")
            .add("token",deviceToken)
            .toAwait<DeviceInfoBean>()
            .await()
        liveData.value = await
    }
}
