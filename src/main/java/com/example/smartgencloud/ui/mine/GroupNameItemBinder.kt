/*
 * Sets the detail row titled "机组名称" from the record's gsname. A null gsname leaves the content
 * unassigned.
 */
package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem

/** 绑定机组名称项 */
internal class GroupNameItemBinder(
    private val data: DeviceRepairData,
) : (CompanyReviewTwoItem) -> Unit {

    override fun invoke(item: CompanyReviewTwoItem) {
        item.setTitle = "机组名称"
        data.gsname?.let { item.setContent = it }
    }
}
