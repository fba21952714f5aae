package com.example.smartgencloud.data.response

/**
 * 下级用户列表 (sub/list): one page of sub users, each as (id, name), and the count of all.
 */
data class DeviceSubInfoBean(
    var list: ArrayList<DeviceAddBean> = arrayListOf(),
    var total: Int = 0
)
