package com.example.smartgencloud.data.response

/**
 * 云平台：名称 [one]、地址 [two]、端口 [three] (stored as JSON under "userCloud" / "userCloudCheck").
 */
data class CloudManageBean(
    var one: String = "",
    var two: String = "",
    var three: String = ""
)
