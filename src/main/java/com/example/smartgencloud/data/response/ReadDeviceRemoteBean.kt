package com.example.smartgencloud.data.response

/**
 * 读取 / 写入设备配置的返回 (configdata/readconfig, configdata/writeconfig): [state] "ok" on success,
 * [info] the message, [data] address -> value.
 */
data class ReadDeviceRemoteBean(
    var state: String = "",
    var info: String = "",
    var data: MutableMap<String, Int> = mutableMapOf()
)
