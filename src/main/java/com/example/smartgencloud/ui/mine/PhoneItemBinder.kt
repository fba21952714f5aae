/*
 * Sets the detail row titled "联系电话" from the record's lianxidianhua. A null value leaves the
 * content unassigned.
 */
package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem

/** 绑定联系电话项 */
internal class PhoneItemBinder(
    private val data: DeviceRepairData,
) : (CompanyReviewTwoItem) -> Unit {

    override fun invoke(item: CompanyReviewTwoItem) {
        item.setTitle = "联系电话"
        data.lianxidianhua?.let { item.setContent = it }
    }
}
