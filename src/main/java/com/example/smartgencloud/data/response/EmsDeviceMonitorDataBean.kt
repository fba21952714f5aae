package com.example.smartgencloud.data.response

/**
 * What the site pushes for its monitor: a device's status (the "monitorEmsStatus" event, also stored
 * as "deviceEmsSocketMonitorStatus") and a device's values (the "monitorEmsData<typeId>" event, a map
 * of device id to values).
 */
class EmsDeviceMonitorDataBean {
    /** status 1: the device runs. */
    data class StatusItemBean(val deviceId: Int? = null, val status: Int? = null)

    /** color: a colour Color.parseColor reads, or blank. */
    data class MonitorItemBean(val protocolId: String = "", val value: String = "", val color: String = "")
}
