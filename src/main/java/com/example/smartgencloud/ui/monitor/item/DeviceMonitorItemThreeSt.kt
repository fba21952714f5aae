/*
 * Binds one recycler row of a device monitor screen that shows two power sources and two loads,
 * each with an indicator lamp. stateMap is read first: it gives each source widget its title and
 * address, and it stores the s130, s131 and s133 addresses as tags on lamp views. dataList is then
 * walked, and each bean is routed by comparing its add to those addresses and tags. The branches
 * share four local flags, so a load lights only from source state that has already been seen, and
 * both lists must be filled before the row binds.
 */
package com.example.smartgencloud.ui.monitor.item

import android.graphics.Color
import android.widget.LinearLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceMonitorStatusDataBean
import com.example.smartgencloud.data.response.DeviceMonitorStatusInfoBean
import com.example.smartgencloud.ui.widget.MyMonitorLight
import com.helper.ext.isSame
import com.helper.ext.visible
import com.helper.ext.getStringExt

/**
 * Keeps no state beyond the two lists; each bind rebuilds every lamp and icon from them, so a
 * change to either list shows only after a rebind.
 */
class DeviceMonitorItemThreeSt : DslAdapterItem() {
    init {
        // The layout must contain every id looked up below, because each !! lookup throws
        // NullPointerException when a view is missing.
        itemLayoutId = R.layout.item_device_monitor_two_st
    }

    /**
     * Keyed by point names such as s128; each UtilBean supplies the item text shown as a title and
     * the add address that dataList beans are matched against.
     */
    var stateMap: Map<String, DeviceMonitorStatusInfoBean.UtilBean> = LinkedHashMap()
    /**
     * Live readings: a bean's add selects the widget, a value of "1" means on, and its color
     * string becomes the lamp color.
     */
    var dataList = ArrayList<DeviceMonitorStatusDataBean.DataBean>()

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val llTwoThree = itemHolder.v<LinearLayout>(R.id.ll_device_monitor_two_three)
        val mbTwoThreeSS128 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_three_st_s128)!!
        val vTwoThreeSS128Light = itemHolder.view(R.id.v_monitor_three_st_s128_light)!!
        val tvTwoThreeSS133Title = itemHolder.tv(R.id.tv_monitor_three_st_s133_title)!!
        val vTwoThreeSS133Light = itemHolder.view(R.id.v_monitor_three_st_s133_light)!!
        val mbTwoThreeSS129 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_three_st_s129)!!
        val vTwoThreeSS129Light = itemHolder.view(R.id.v_monitor_three_st_s129_light)!!
        val mbTwoThreeSS130 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_three_st_s130)!!
        val vTwoThreeSS130Light = itemHolder.view(R.id.v_monitor_three_st_s130_light)!!
        val mbTwoThreeSS131 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_three_st_s131)!!
        val vTwoThreeSS131Light = itemHolder.view(R.id.v_monitor_three_st_s131_light)!!

        // Sources use 1 or 0 and loads use booleans; all start off on each bind, so a source whose
        // bean is absent counts as off for its load.
        var s128State = 0
        var s129State = 0
        var s131State = false
        var s130State = false

        // Found with a nullable lookup, so a layout without this container is skipped rather than
        // failing, and it is shown on every bind.
        llTwoThree?.visible()
        // Both loads, icons and lamps, are reset to off first because the holder is recycled. The
        // data branches below only switch them on under conditions.
        mbTwoThreeSS130.setStImg(R.drawable.ic_device_monitor_st_load_false)
        mbTwoThreeSS130.setStTitle(getStringExt(R.string.device_monitor_realtime_three))
        mbTwoThreeSS131.setStImg(R.drawable.ic_device_monitor_st_load_false)
        mbTwoThreeSS131.setStTitle(getStringExt(R.string.device_monitor_realtime_three))
        vTwoThreeSS130Light.setBackgroundColor(Color.parseColor("#bbbbbb"))
        vTwoThreeSS131Light.setBackgroundColor(Color.parseColor("#bbbbbb"))

        if (stateMap.isNotEmpty()) {
            // Source widgets keep their address through setAdd, while lamp-only points store
            // theirs in a view tag; the when below compares bean.add against both kinds.
            stateMap["s128"]?.let { s128 ->
                mbTwoThreeSS128.setStImg(R.drawable.ic_device_monitor_st_light_1source_false)
                mbTwoThreeSS128.setStTitle(s128.item)
                mbTwoThreeSS128.setAdd(s128.add)
            }
            stateMap["s129"]?.let { s129 ->
                mbTwoThreeSS129.setStImg(R.drawable.ic_device_monitor_st_light_2source_false)
                mbTwoThreeSS129.setStTitle(s129.item)
                mbTwoThreeSS129.setAdd(s129.add)
            }
            // The s130 address goes on the first source's lamp view, so the s130 bean colours that
            // lamp and, with s128 on, lights load 130.
            stateMap["s130"]?.let { s130 ->
                vTwoThreeSS128Light.tag = s130.add
            }
            // Likewise, the s131 address sits on the second source's lamp, tying that lamp to load
            // 131.
            stateMap["s131"]?.let { s131 ->
                vTwoThreeSS129Light.tag = s131.add
            }
            stateMap["s133"]?.let { s133 ->
                tvTwoThreeSS133Title.text = s133.item
                vTwoThreeSS133Light.tag = s133.add
            }
        }

        // sortedBy with a Boolean key puts false first and is stable otherwise; for example [s133,
        // s130, s128] becomes [s128, s133, s130], so here s133 runs before s130 and sees s130State
        // false.
        if (dataList.isNotEmpty()) {
            // The source beans are met first, whatever the order of dataList, so a load branch reads
            // the state its source reports. The s133 branch still reads s130State and s131State as
            // set by beans met before it.
            dataList.sortedBy { it.add != mbTwoThreeSS128.getAdd() && it.add != mbTwoThreeSS129.getAdd() }.forEach { bean ->
                when (bean.add) {
                    // when takes the first branch whose address or tag equals bean.add, so each
                    // bean updates at most one group of widgets.
                    mbTwoThreeSS128.getAdd() -> {
                        // Any value other than "1" takes the off image and clears the flag that
                        // the load branches read.
                        if (isSame(bean.value, "1")) {
                            mbTwoThreeSS128.setStImg(R.drawable.ic_device_monitor_st_light_1source_true)
                            s128State = 1
                        } else {
                            mbTwoThreeSS128.setStImg(R.drawable.ic_device_monitor_st_light_1source_false)
                            s128State = 0
                        }
                    }
                    mbTwoThreeSS129.getAdd() -> {
                        if (isSame(bean.value, "1")) {
                            mbTwoThreeSS129.setStImg(R.drawable.ic_device_monitor_st_light_2source_true)
                            s129State = 1
                        } else {
                            mbTwoThreeSS129.setStImg(R.drawable.ic_device_monitor_st_light_2source_false)
                            s129State = 0
                        }
                    }
                    vTwoThreeSS128Light.tag -> {
                        // bean.color must be a string that Color.parseColor accepts, such as
                        // #RRGGBB; otherwise it throws IllegalArgumentException and the rest of
                        // the bind is skipped.
                        vTwoThreeSS128Light.setBackgroundColor(Color.parseColor(bean.color))
                        s130State = isSame(bean.value, "1")
                        // Load 130 turns green only when source 1 reads 1 and this bean reads 1;
                        // for example, s128 at 0 with s130 at 1 leaves it grey.
                        if (s128State == 1 && s130State) {
                            vTwoThreeSS130Light.setBackgroundColor(Color.parseColor("#00FF00"))
                            mbTwoThreeSS130.setStImg(R.drawable.ic_device_monitor_st_load_true)
                        } else {
                            vTwoThreeSS130Light.setBackgroundColor(Color.parseColor("#bbbbbb"))
                            mbTwoThreeSS130.setStImg(R.drawable.ic_device_monitor_st_load_false)
                        }
                    }
                    vTwoThreeSS129Light.tag -> {
                        vTwoThreeSS129Light.setBackgroundColor(Color.parseColor(bean.color))
                        s131State = isSame(bean.value, "1")
                        // The same rule applies to load 131, which needs both s129State 1 and
                        // s131State true.
                        if (s129State == 1 && s131State) {
                            vTwoThreeSS131Light.setBackgroundColor(Color.parseColor("#00FF00"))
                            mbTwoThreeSS131.setStImg(R.drawable.ic_device_monitor_st_load_true)
                        } else {
                            vTwoThreeSS131Light.setBackgroundColor(Color.parseColor("#bbbbbb"))
                            mbTwoThreeSS131.setStImg(R.drawable.ic_device_monitor_st_load_false)
                        }
                    }
                    vTwoThreeSS133Light.tag -> {//任一电源有效且带载时，两路负载都点亮
                        vTwoThreeSS133Light.setBackgroundColor(Color.parseColor(bean.color))
                        val s133On = isSame(bean.value, "1")
                        // There is no else branch, so when neither pair holds, both loads keep
                        // what the s130 and s131 branches set; for example, with s128=1, s130=1,
                        // s129=0 and s133=1, load 131 also turns green.
                        if (s128State == 1 && s130State && s133On) {
                            vTwoThreeSS131Light.setBackgroundColor(Color.parseColor("#00FF00"))
                            mbTwoThreeSS131.setStImg(R.drawable.ic_device_monitor_st_load_true)

                            vTwoThreeSS130Light.setBackgroundColor(Color.parseColor("#00FF00"))
                            mbTwoThreeSS130.setStImg(R.drawable.ic_device_monitor_st_load_true)
                        } else if (s129State == 1 && s131State && s133On) {
                            vTwoThreeSS131Light.setBackgroundColor(Color.parseColor("#00FF00"))
                            mbTwoThreeSS131.setStImg(R.drawable.ic_device_monitor_st_load_true)

                            vTwoThreeSS130Light.setBackgroundColor(Color.parseColor("#00FF00"))
                            mbTwoThreeSS130.setStImg(R.drawable.ic_device_monitor_st_load_true)
                        }
                    }
                }
            }
        }
    }
}
