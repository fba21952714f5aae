package com.example.smartgencloud.data.response

/**
 * One entry of a device screen's navigation grid: its title, icon and, for the alarm entry (alarm 1),
 * the alarm count shown on its badge.
 */
data class DeviceInfoAlarmData(
    val tilte: String,
    val icNav: Int,
    val alarm: Int = 0,
    val alarmnumber: String = ""
)
