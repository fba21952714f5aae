/*
 * Binds one repair card. The title shows the record's order. A new DslAdapter holds the vertical
 * detail list, filled by RepairItemsRenderer. A second new DslAdapter holds the horizontal button
 * grid, filled by ActionButtonsRenderer from the record and the activity. After both are rendered,
 * the button row is shown only if its adapter has items.
 */
package com.example.smartgencloud.ui.mine

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceRepairData
import com.helper.ext.visibleOrGone

/**
 * 设置报修项
 */
internal class RepairItemBinder(
    private val activity: DeviceServeListActivity,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<DeviceRepairData>()
        val titleTv = holder.findView<AppCompatTextView>(R.id.tv_item_detail_title)
        val detailRecycler = holder.findView<RecyclerView>(R.id.brv_item_detail_list)
        val buttonRecycler = holder.findView<RecyclerView>(R.id.brv_item_detail_botton)

        // 设置标题
        titleTv.text = item.order

        // 设置详情列表
        val adapter = DslAdapter()
        // Fresh adapters are made on every bind, so a recycled holder does not carry rows from the
        // record it showed before.
        detailRecycler.adapter = adapter
        detailRecycler.linear()
        adapter.render {
            RepairItemsRenderer(item)(this)
        }

        // 设置操作按钮
        val buttonAdapter = DslAdapter()
        buttonRecycler.adapter = buttonAdapter
        buttonRecycler.grid(orientation = RecyclerView.HORIZONTAL)
        // The visibility check after this block reads dataItems. It therefore depends on what this
        // render call has added, and it hides the row for statuses other than 1 and 2.
        buttonAdapter.render {
            ActionButtonsRenderer(item, activity)(this)
        }

        // 控制按钮区域的显隐
        buttonRecycler.visibleOrGone(buttonAdapter.dataItems.isNotEmpty())
    }
}
