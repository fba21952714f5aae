/*
 * Sets the detail row titled "报修时间" from the record's addtime. A null addtime leaves the content
 * unassigned.
 */
package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem

/** 绑定报修时间项 */
internal class RepairTimeItemBinder(
    private val data: DeviceRepairData,
) : (CompanyReviewTwoItem) -> Unit {

    override fun invoke(item: CompanyReviewTwoItem) {
        item.setTitle = "报修时间"
        data.addtime?.let { item.setContent = it }
    }
}
