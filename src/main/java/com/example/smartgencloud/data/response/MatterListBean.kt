package com.example.smartgencloud.data.response

/** 共享机组 (gitem/list): one page of the devices shared with the user and how many there are. */
data class MatterListBean(
    var list: ArrayList<DeviceInfoBean> = arrayListOf(),
    var total: Int = 0
)
