package com.example.smartgencloud.data.response

/**
 * 物联网卡流量 (iotcard/getinfo): the card and its used and total data (MB).
 */
data class TrafficDataBean(
    var iccid: String = "",
    var used: Double = 0.0,
    var total: Double = 0.0
)
