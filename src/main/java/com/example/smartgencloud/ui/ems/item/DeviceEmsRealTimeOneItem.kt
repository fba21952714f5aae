/*
 * Shows one real-time EMS reading as a list row: a title, an optional unit, a value and a coloured
 * dot. When isMore is set, it also holds a nested list of child rows of the same type, built from
 * moreData. On its first bind it subscribes to string events named after deviceId and parses each
 * one as a JSON list of monitor items. It copies each matching value into this row or a child row
 * and rebinds that row. Set the fields before the first bind.
 */
package com.example.smartgencloud.ui.ems.item

import android.graphics.Color

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.findItemByTag
import com.angcyo.dsladapter.setBgDrawable
import com.angcyo.dsladapter.setWidthHeight
import com.angcyo.dsladapter.visible
import com.drake.brv.utils.linear
import com.drake.channel.receiveEventLive
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.EmsDeviceMonitorDataBean
import com.example.smartgencloud.data.response.EmsStatusInfo
import com.google.gson.reflect.TypeToken
import com.helper.ext.getColorExt
import com.helper.ext.dp
import com.helper.ext.gson
import com.noober.background.drawable.DrawableCreator

class DeviceEmsRealTimeOneItem : DslAdapterItem() {
    /**名称*/
    var setTitle: String = ""

    /**数值*/
    var setValue: String = "0"

    /**单位*/
    var setUnit: String = ""
    var isInfo: Int = 0
    /**
     * The value view is shown only when this is true. Binding with isImg forces it to true.
     */
    var isValue: Boolean = false
    var isMore = false
    /**
     * Child rows are built from this list only while the nested adapter is empty. Later changes to
     * the list do not show.
     */
    var moreData: ArrayList<EmsStatusInfo.ItemStatusData.ModuleShowData.ModuleData>? = null

    /**显示图片*/
    var isImg: Boolean = false

    /**图片颜色*/
    var imgValue: String = "0"

    /**
     * Forms the event name, so deviceId 12 listens on "deviceData12". It must be set before the
     * first bind, because the subscription is made only once.
     */
    var deviceId = 0

    /** The nested rows, kept across binds so the values they were given stay. */
    private val adapter = DslAdapter()

    /** Whether this item already receives its device's data (once, however often it is bound). */
    private var receiving = false

    init {
        itemLayoutId = R.layout.layout_item_ems_realtime_one_item
        setTitle = ""
        setValue = "0"
        setUnit = ""
        imgValue = "0"
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val title = itemHolder.et(R.id.et_item_device_ems_realtime_one_title)!!
        val value = itemHolder.tv(R.id.tv_item_device_ems_realtime_one_value)!!
        val unit = itemHolder.et(R.id.et_item_device_ems_realtime_one_unit)!!
        val img = itemHolder.view(R.id.iv_item_device_ems_realtime_one_img)!!
        val more = itemHolder.rv(R.id.brv_item_device_ems_realtime_one_more)!!
        // The title is an edit field made non-focusable, so it acts as a read-only label.
        title.isFocusable = false
        title.setText(setTitle)
        // Binding only makes views visible. A blank unit leaves the unit view as it already was.
        if (setUnit.isNotBlank()) {
            unit.visible()
            unit.isFocusable = false
            unit.setText(setUnit)
        }
        if (isImg) {
            img.setWidthHeight(15.dp, 15.dp)
            img.visible()
            // An imgValue of "0" means no colour has arrived yet, so the dot is red. Any other
            // value is parsed as a colour string such as "#00FF00".
            val drawable = DrawableCreator.Builder().setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(if (imgValue == "0") getColorExt(R.color.red_ff4) else Color.parseColor(imgValue))
                .build()
            img.setBgDrawable(drawable)
            isValue = true
            // Until a colour arrives, the stored value itself is cleared, so only the red dot
            // shows.
            if (imgValue == "0") {
                setValue = ""
            }
        }
        if (isValue) {
            value.visible()
            value.text = setValue
            value.setPadding(5.dp, 0, 0, 0)
        }
        if (isMore) {
            more.visible()
            more.adapter = adapter
            more.linear()
            // Rendering only into an empty adapter keeps the same child objects across rebinds,
            // along with the values they have received.
            if (adapter.dataItems.isEmpty()) adapter.render {
                moreData?.forEach {
                    DeviceEmsRealTimeOneItem()() {
                        setTitle = it.protocol_cn
                        if (it.unit.isNotBlank()) {
                            setUnit = it.unit
                        }
                        isValue = true
                        // The protocol id as a string is the key that the event handler later uses
                        // to find this child.
                        itemTag = it.protocol_id.toString()
                    }
                }
            }
        }
        if (!receiving) receiveEventLive<String>("deviceData${deviceId}") {
            val type = object : TypeToken<ArrayList<EmsDeviceMonitorDataBean.MonitorItemBean>>() {}.type
            if (it.isNotBlank()) {
                val monitorDataList: ArrayList<EmsDeviceMonitorDataBean.MonitorItemBean> =
                    gson.fromJson(it, type)
                monitorDataList.forEach { monitorData ->
                    if (itemTag != null && itemTag == monitorData.protocolId) {
                        setValue = monitorData.value
                        if (monitorData.color.isNotBlank()) {
                            imgValue = monitorData.color
                        }
                        updateAdapterItem()
                    }
                    // Child rows receive only the value, never the colour.
                    if (isMore) {
                        adapter.adapterItems.findItemByTag(monitorData.protocolId)?.let { item ->
                            (item as DeviceEmsRealTimeOneItem).apply {
                                setValue = monitorData.value
                                updateAdapterItem()
                            }
                        }
                    }
                }
            }
        }
        // This is set after the first registration, so rebinding the row does not subscribe again.
        receiving = true
    }
}
