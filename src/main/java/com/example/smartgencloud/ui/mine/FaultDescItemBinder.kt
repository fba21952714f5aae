/*
 * Sets the detail row titled "故障描述" to the record's guzhangmiaoshu. A null value leaves the item's
 * content unassigned.
 */
package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem

/** 绑定故障描述项 */
internal class FaultDescItemBinder(
    private val data: DeviceRepairData,
) : (CompanyReviewTwoItem) -> Unit {

    override fun invoke(item: CompanyReviewTwoItem) {
        item.setTitle = "故障描述"
        data.guzhangmiaoshu?.let { item.setContent = it }
    }
}
