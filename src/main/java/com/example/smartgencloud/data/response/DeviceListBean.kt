package com.example.smartgencloud.data.response

/** 我的机组 (genset/mylist): one page of devices and how many there are. */
data class DeviceListBean(
    var list: ArrayList<DeviceInfoBean> = arrayListOf(),
    var total: Int = 0
)
