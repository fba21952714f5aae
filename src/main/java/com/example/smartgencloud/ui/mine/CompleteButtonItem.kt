/*
 * An item initializer for dslItem that sets the item's bind step to a CompleteButtonBinder for
 * this activity and repair record.
 */
package com.example.smartgencloud.ui.mine

import com.angcyo.dsladapter.DslAdapterItem
import com.example.smartgencloud.data.response.DeviceRepairData

/** 完成按钮项 */
internal class CompleteButtonItem(
    private val activity: DeviceServeListActivity,
    private val data: DeviceRepairData,
) : (DslAdapterItem) -> Unit {

    override fun invoke(dslItem: DslAdapterItem) {
        dslItem.itemBindOverride = CompleteButtonBinder(activity, data)
    }
}
