package com.example.smartgencloud.data.response

/**
 * 储能设备 (EMS unit), handed to DeviceEmsInfoActivity and on to its screens as the "deviceInfo" JSON
 * extra. status: 0 offline, 1 shutdown, 2 standby, 3 running.
 */
data class DeviceEmsInfoBean(
    var ems_id: String = "",
    var name: String = "",
    var address: String = "",
    var token: String = "",
    var status: Int = 0,
    var alarm_num: Int = 0,
    var version: String = ""
)
