package com.example.smartgencloud.data.response

/**
 * 下拉选择项 (id, name): roles, types and other choices of the device forms.
 */
data class DeviceAddBean(
    var id: Int = 0,
    var name: String = ""
)
