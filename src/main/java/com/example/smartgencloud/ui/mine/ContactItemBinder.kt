/*
 * Fills a detail row with the title "联系人" and the record's lianxiren. When lianxiren is null the
 * content is not assigned, so the item keeps its existing content.
 */
package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem

/** 绑定联系人项 */
internal class ContactItemBinder(
    private val data: DeviceRepairData,
) : (CompanyReviewTwoItem) -> Unit {

    override fun invoke(item: CompanyReviewTwoItem) {
        item.setTitle = "联系人"
        data.lianxiren?.let { item.setContent = it }
    }
}
