/*
 * Sets the detail row titled "处理方案" from chulifangan, the field the accept button submits. A null
 * value leaves the content unassigned.
 */
package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem

/** 绑定处理方案项 */
internal class SolutionItemBinder(
    private val data: DeviceRepairData,
) : (CompanyReviewTwoItem) -> Unit {

    override fun invoke(item: CompanyReviewTwoItem) {
        item.setTitle = "处理方案"
        data.chulifangan?.let { item.setContent = it }
    }
}
