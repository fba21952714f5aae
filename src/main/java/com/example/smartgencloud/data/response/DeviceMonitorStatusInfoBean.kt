package com.example.smartgencloud.data.response

/**
 * 监控状态/控制项信息: the monitor panels' entries, keyed by status name ("s104") or command name ("c1").
 */
class DeviceMonitorStatusInfoBean {
    /** One entry: its title (item), device address (add) and, for a command, the act it sends. */
    data class UtilBean(
        var item: String = "",
        var add: String = "",
        var act: String = ""
    )
}
