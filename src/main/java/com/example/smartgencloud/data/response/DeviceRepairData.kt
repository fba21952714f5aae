package com.example.smartgencloud.data.response

/**
 * 报修单 (baoxiu/list, baoxiu/my); status 1 待受理, 2 服务中, 3 已完成, 4 已评价, 5 已取消.
 * guzhangtupian holds the fault image paths joined by "|".
 */
data class DeviceRepairData(
    var id: Int = 0,
    var order: String = "",
    var gsname: String? = null,
    var lianxiren: String? = null,
    var lianxidianhua: String? = null,
    var guzhangtupian: String = "",
    var guzhangmiaoshu: String? = null,
    var chulifangan: String? = null,
    var chulijieguo: String? = null,
    var status: Int = 0,
    var addtime: String? = null
)

/** One page of repair reports and the count of all of them. */
data class DeviceRepairListData(
    var list: List<DeviceRepairData>? = null,
    var total: Int = 0
)
