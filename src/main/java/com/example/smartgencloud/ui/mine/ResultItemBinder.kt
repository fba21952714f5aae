/*
 * Sets the detail row titled "处理结果" from chulijieguo, the same field the complete button submits.
 * A null value leaves the content unassigned.
 */
package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem

/** 绑定处理结果项 */
internal class ResultItemBinder(
    private val data: DeviceRepairData,
) : (CompanyReviewTwoItem) -> Unit {

    override fun invoke(item: CompanyReviewTwoItem) {
        item.setTitle = "处理结果"
        data.chulijieguo?.let { item.setContent = it }
    }
}
