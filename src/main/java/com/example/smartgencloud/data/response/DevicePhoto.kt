package com.example.smartgencloud.data.response

/**
 * 上传的机组图片 (genset/uploadGensetImage): the name the cloud stored it under (the device's gsimg).
 */
data class DevicePhoto(
    var name: String = ""
)
