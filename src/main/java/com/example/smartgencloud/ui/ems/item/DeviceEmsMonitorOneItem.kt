/*
 * Fills an item_ems_device_one row on each bind from itemData, which must be an ItemStatusData,
 * and from the itemStatus set on the item.
 */
package com.example.smartgencloud.ui.ems.item

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.EmsStatusInfo
import com.helper.ext.getDrawableExt
import com.helper.ext.getStringExt
import com.helper.ext.visibleOrGone

/**
 * One device of the monitor's upper row: its name, its icon (running when itemStatus is 1) and, when
 * it takes actions (exist_action 1), the control label.
 */
class DeviceEmsMonitorOneItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.item_ems_device_one
    }

    /**
     * Only 1 picks the true icon; the default 0 and any other value pick the false one.
     */
    var itemStatus = 0

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val data = itemData as EmsStatusInfo.ItemStatusData
        // The !! calls require the layout to contain all three ids.
        itemHolder.tv(R.id.tv_ems_device_monitor_one_one)!!.text = data.name
        itemHolder.img(R.id.img_ems_device_monitor_one)!!.setImageDrawable(
            getDrawableExt(if (itemStatus == 1) R.drawable.ic_device_ems_monitor_one_true else R.drawable.ic_device_ems_monitor_one_false)
        )
        itemHolder.tv(R.id.tv_ems_device_monitor_one_two)!!.run {
            // Visibility is set on every bind, so a recycled holder never keeps the previous row's
            // label.
            visibleOrGone(data.exist_action == 1)
            text = getStringExt(R.string.device_info_set_permission_two)
        }
    }
}
