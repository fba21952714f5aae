/*
 * Fills a detail adapter with the rows of one repair record in a fixed order: group name, contact,
 * phone, one image row per fault picture, fault description, solution, result, status and repair
 * time. Each row is a new CompanyReviewTwoItem or SublistImageItem. invoke is called on it inside
 * with(adapter), so the adapter is the receiver in scope. A matching binder object reads the
 * record and sets the row's title and content.
 */
package com.example.smartgencloud.ui.mine

import com.angcyo.dsladapter.DslAdapter
import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem
import com.example.smartgencloud.ui.widget.item.SublistImageItem

/**
 * 绑定报修项详情
 */
internal class RepairItemsRenderer(
    private val data: DeviceRepairData,
) : (DslAdapter) -> Unit {

    override fun invoke(adapter: DslAdapter) {
        allItems(adapter)
    }

    /** 添加所有详情项 */
    private fun allItems(adapter: DslAdapter) {
        // The call order here is the on-screen order; moving a call moves its row.
        groupName(adapter)
        contact(adapter)
        phone(adapter)
        faultImage(adapter)
        faultDesc(adapter)
        solution(adapter)
        result(adapter)
        status(adapter)
        repairTime(adapter)
    }

    /** 机组名称 */
    private fun groupName(adapter: DslAdapter) {
        with(adapter) {
            CompanyReviewTwoItem().invoke(GroupNameItemBinder(data))
        }
    }

    /** 联系人 */
    private fun contact(adapter: DslAdapter) {
        with(adapter) {
            CompanyReviewTwoItem().invoke(ContactItemBinder(data))
        }
    }

    /** 联系电话 */
    private fun phone(adapter: DslAdapter) {
        with(adapter) {
            CompanyReviewTwoItem().invoke(PhoneItemBinder(data))
        }
    }

    /** 故障图片 */
    private fun faultImage(adapter: DslAdapter) {
        // A blank string adds no image rows. Otherwise each segment between separators gets its
        // own row. For example, "a.jpg|b.jpg" gives two rows, and "a.jpg|" gives "a.jpg" plus an
        // empty segment whose row holds only the base URL.
        if (data.guzhangtupian.isNotBlank()) {
            val paths = data.guzhangtupian.split(IMAGE_SEPARATOR)
            paths.forEach { path ->
                with(adapter) {
                    SublistImageItem().invoke(FaultImageItemBinder(path))
                }
            }
        }
    }

    /** 故障描述 */
    private fun faultDesc(adapter: DslAdapter) {
        with(adapter) {
            CompanyReviewTwoItem().invoke(FaultDescItemBinder(data))
        }
    }

    /** 处理方案 */
    private fun solution(adapter: DslAdapter) {
        with(adapter) {
            CompanyReviewTwoItem().invoke(SolutionItemBinder(data))
        }
    }

    /** 处理结果 */
    private fun result(adapter: DslAdapter) {
        with(adapter) {
            CompanyReviewTwoItem().invoke(ResultItemBinder(data))
        }
    }

    /** 状态 */
    private fun status(adapter: DslAdapter) {
        with(adapter) {
            CompanyReviewTwoItem().invoke(StatusItemBinder(data))
        }
    }

    /** 报修时间 */
    private fun repairTime(adapter: DslAdapter) {
        with(adapter) {
            CompanyReviewTwoItem().invoke(RepairTimeItemBinder(data))
        }
    }

    /**
     * split gets IMAGE_SEPARATOR as a String, so "|" is matched as plain text, not as a regex.
     */
    companion object {
        /** 图片分隔符 */
        private const val IMAGE_SEPARATOR = "|"
    }
}
