package com.example.smartgencloud.data.response

/**
 * 轨迹点 (genset/guiji): where the device was at a time.
 */
data class DeviceTrackBean(
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var time: String = ""
)
