package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem

/** 绑定状态项 */
internal class StatusItemBinder(
    private val data: DeviceRepairData,
) : (CompanyReviewTwoItem) -> Unit {

    override fun invoke(item: CompanyReviewTwoItem) {
        item.setTitle = "状态"
        // Unknown codes map to an empty string, which overwrites the content instead of skipping it.
        val statusStr = when (data.status) {
            1 -> "待受理"
            2 -> "服务中"
            3 -> "已完成"
            4 -> "已评价"
            5 -> "已取消"
            else -> ""
        }
        item.setContent = statusStr
    }
}
