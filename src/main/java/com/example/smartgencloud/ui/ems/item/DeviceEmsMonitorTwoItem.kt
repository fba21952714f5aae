/*
 * A list row that shows one EMS status entry: its name, an icon chosen by type_id and itemStatus,
 * an optional "more" label, a nested list of child rows built from gzlist or bmlist, and a list of
 * monitor text rows. Each child row is another DeviceEmsMonitorTwoItem tagged with its device_id.
 * A JSON status array set on dataSet is parsed, matched to the children by tag to update their
 * itemStatus and rebind them, and then passed down to each child's own dataSet, so one update
 * spreads through the whole tree.
 */
package com.example.smartgencloud.ui.ems.item

import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dslItem
import com.drake.brv.utils.linear
import com.drake.channel.sendEvent
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.EmsDeviceMonitorDataBean
import com.example.smartgencloud.data.response.EmsStatusInfo
import com.google.gson.reflect.TypeToken
import com.helper.ext.getDrawableExt
import com.helper.ext.gone
import com.helper.ext.gson
import com.helper.ext.getStringExt
import com.helper.ext.toJson
import com.helper.ext.visible

class DeviceEmsMonitorTwoItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.item_ems_device_two
    }

    /**
     * Only 1 selects the "true" icons for types 5, 6 and 7; any other value selects the "false"
     * ones. The parent's dataSet observer sets it.
     */
    var itemStatus = 0
    /**
     * Placed between cn and unit in each monitor row, so cn "SOC", bmValue "0" and unit "%"
     * display as "SOC0%".
     */
    var bmValue = "0"
    /**
     * The gzlist and bmlist branches share this adapter, and the dataSet observer walks its items
     * to push statuses down.
     */
    var moreItemAdapter = DslAdapter() // 更多item的适配器
    val moreItemValueAdapter = DslAdapter() // 监测item的适配器
    /**
     * Holds a JSON array of StatusItemBean entries. Setting it triggers the observer registered in
     * onItemBind.
     */
    var dataSet = MutableLiveData<String>() // 监测数据

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val ivItemImage = itemHolder.img(R.id.img_ems_device_monitor_two)
        val tvItemAction = itemHolder.tv(R.id.tv_ems_device_monitor_two_one)
        val tvItemMore = itemHolder.tv(R.id.tv_ems_device_monitor_two_two)
        val rvItemMore = itemHolder.rv(R.id.brv_ems_device_monitor_two_more)
        val rvItemValue = itemHolder.rv(R.id.brv_ems_device_monitor_two_data)

        // 基础数据读取
        val data = itemData as EmsStatusInfo.ItemStatusData
        tvItemAction!!.text = data.name

        // A type_id not listed here leaves the image as it was, which may be a recycled row's
        // icon. Type 10 ignores itemStatus.
        when(data.type_id){
            5->{
                // 储能变流器
                if(itemStatus == 1){
                    ivItemImage!!.setImageDrawable(getDrawableExt(R.drawable.ic_device_ems_monitor_pcs_true))
                }else{
                    ivItemImage!!.setImageDrawable(getDrawableExt(R.drawable.ic_device_ems_monitor_pcs_false))
                }
            }

            6->{
                // 电池板
                if(itemStatus == 1){
                    ivItemImage!!.setImageDrawable(getDrawableExt(R.drawable.ic_device_ems_monitor_bms_true))
                }else{
                    ivItemImage!!.setImageDrawable(getDrawableExt(R.drawable.ic_device_ems_monitor_bms_false))
                }
            }

            7->{
                // 负载开关
                if(itemStatus == 1){
                    ivItemImage!!.setImageDrawable(getDrawableExt(R.drawable.ic_device_ems_monitor_fuzai_true))
                }else{
                    ivItemImage!!.setImageDrawable(getDrawableExt(R.drawable.ic_device_ems_monitor_fuzai_false))
                }
            }

            10->{
                ivItemImage!!.setImageDrawable(getDrawableExt(R.drawable.ic_device_ems_monitor_gui))
            }
        }

        // A recycled row may have shown another item's more label, child list and monitor rows.
        listOf(tvItemMore, itemHolder.view(R.id.v_three), itemHolder.view(R.id.v_two), rvItemMore, rvItemValue).forEach { it?.gone() }

        // 没有权限时 不显示右侧更多的图标
        if(data.exist_action == 1){
            tvItemMore!!.visible()
            tvItemMore.text = getStringExt(R.string.device_info_set_permission_two)
        }

        // A status update binds the item again: the rows it already holds stay, with their statuses.
        val moreRendered = moreItemAdapter.dataItems.isNotEmpty()

        // Item 更多item数据
        val moreItem = data.gzlist
        // The gzlist children get a click handler. It posts the child's JSON as an
        // "emsItemMoreClick" event only when that child's exist_action is 1.
        moreItem?.let {
            itemHolder.view(R.id.v_three)?.visible()
            itemHolder.view(R.id.v_two)?.visible()
            rvItemMore!!.visible()

            rvItemMore.linear(0)
            rvItemMore.adapter = moreItemAdapter
            // Children are built only while the adapter is empty. Rebinding therefore neither
            // duplicates rows nor resets the statuses set by earlier updates.
            if (!moreRendered) moreItemAdapter.render {
                moreItem.forEach { itemData ->
                    DeviceEmsMonitorTwoItem()() {
                        this.itemData = itemData
                        itemTag = itemData.device_id.toString()

                        itemClick = {
                            if(itemData.exist_action == 1){
                                // 有更多权限才可以点击
                                sendEvent(itemData.toJson(),"emsItemMoreClick")
                            }
                        }
                    }
                }
            }
        }

        // Item 电池bms数据
        val bmItem = data.bmlist
        bmItem?.let {
            // bmlist is a single object, so it is wrapped in an array and the loop builds exactly
            // one child row. That row has no click handler, and the v_three and v_two views stay
            // hidden.
            val bmListArr = arrayOf(bmItem)
            rvItemMore!!.visible()

            rvItemMore.linear(0)
            rvItemMore.adapter = moreItemAdapter
            if (!moreRendered) moreItemAdapter.render {
                bmListArr.forEach { itemData ->
                    DeviceEmsMonitorTwoItem()() {
                        this.itemData = itemData
                        itemTag = itemData.device_id.toString()
                    }
                }
            }
        }

        // Item 监测数据 list
        val monitorItem = data.monitorlist
        if(monitorItem.isNotEmpty()){
            rvItemValue!!.visible()

            rvItemValue.linear()
            rvItemValue.adapter = moreItemValueAdapter
            // Once rendered, the monitor rows are not rebuilt, even if a later bind brings a
            // different monitorlist.
            if (moreItemValueAdapter.dataItems.isEmpty()) moreItemValueAdapter.render {

                monitorItem.forEach {monitor->
                    dslItem(R.layout.item_text_layout){
                        itemBindOverride = {
                            itemHolder,_,_,_->
                            itemHolder.tv(R.id.tv_item_text)?.run {
                                // Text and itemTag are set only when each row is bound, not when
                                // it is created.
                                text = monitor.cn + bmValue + monitor.unit
                            }
                            itemTag = monitor.protocol_id
                        }
                    }
                }
            }
        }

        // The item is its own lifecycle owner here, with one observer however often it is bound. The
        // same JSON is passed on to every child's dataSet, so nested items refresh too, even children
        // with no matching deviceId.
        dataSet.removeObservers(this)
        // The JSON is parsed into a list and keyed by deviceId as a string to match the children's
        // itemTag values. If two entries share a deviceId, associateBy keeps the last one.
        dataSet.observe(this) { resData ->
            // 更新 更多的item 的数据
            val newData: ArrayList<EmsDeviceMonitorDataBean.StatusItemBean> = gson.fromJson(
                resData, object : TypeToken<ArrayList<EmsDeviceMonitorDataBean.StatusItemBean>>() {}.type
            )

            // 创建一个 HashMap 通过 deviceId 快速查找对应的数据
            val dataMap = newData.associateBy {  it.deviceId.toString() }

            // 遍历 RV 中的每一个项，查找与 itemTag 匹配的数据
            for (adapterItem in moreItemAdapter.adapterItems) {

                // 找到与当前项相关的数据
                val itemStatusData = dataMap[adapterItem.itemTag]
                // 更新数据
                (adapterItem as DeviceEmsMonitorTwoItem).apply {
                    // Only matched children get a new itemStatus and a rebind. The `!!` throws if
                    // the matched entry's status is null.
                    itemStatusData?.let {
                        // 状态更新
                        this.itemStatus = it.status!!
                        // 更新 item
                        updateAdapterItem()
                    }
                    // 通信数据更新
                    this.dataSet.value = newData.toJson()
                }
            }

        }

    }
}
