package com.example.smartgencloud.data.response

/**
 * 监控实时状态: the live values the monitor panels show.
 */
class DeviceMonitorStatusDataBean {
    /** The value read at a device address ("1" on, "0" off) and the colour ("#RRGGBB") to show it in. */
    data class DataBean(
        var add: String = "",
        var value: String = "",
        var color: String? = null
    )
}
