/*
 * Adds at most one button item to a card's button adapter, chosen by the record's status. Status 1
 * adds an accept button, status 2 adds a complete button, and any other status adds nothing.
 */
package com.example.smartgencloud.ui.mine

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.dslItem
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceRepairData

/**
 * 绑定操作按钮
 */
internal class ActionButtonsRenderer(
    private val data: DeviceRepairData,
    private val activity: DeviceServeListActivity,
) : (DslAdapter) -> Unit {

    override fun invoke(adapter: DslAdapter) {
        // Both checks test this single value, so they can never both match. For example, status 3
        // adds no item, and RepairItemBinder then hides the empty button row.
        val status = data.status
        // 接单按钮
        if (status == 1) {
            adapter.dslItem(R.layout.layout_view_item_botton, AcceptButtonItem(activity, data))
        }
        // 服务中 (完成按钮)
        if (status == 2) {
            adapter.dslItem(R.layout.layout_view_item_botton, CompleteButtonItem(activity, data))
        }
    }
}
