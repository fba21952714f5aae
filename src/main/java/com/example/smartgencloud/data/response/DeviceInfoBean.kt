package com.example.smartgencloud.data.response

/**
 * 机组信息 (genset/info); a device handed between screens as the "deviceInfo" JSON extra.
 */
data class DeviceInfoBean(
    var modemid: String = "",
    var modulename: String = "",
    var seriesname: String = ""
)
