/*
 * Binds one recycler row of a device monitor screen that shows a compressor group and a two-source
 * load group. stateMap, filled before binding, decides which widgets are made visible and gives
 * each its title and address; the s130 and s131 addresses are kept as lamp view tags. dataList
 * beans are then matched by add against those addresses in list order, setting lamp colours from
 * bean.color and icons from a value of "1". The s130 and s131 branches share the local loadState
 * and both drive the one load icon, so the result depends on which of those two beans comes first.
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
import com.helper.ext.hasBit
import com.helper.ext.isSame
import com.helper.ext.visible
import com.helper.ext.getStringExt

class DeviceMonitorItemTwoSt : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.item_device_monitor_two_st
    }

    /**
     * Keyed by point names such as s104; each UtilBean gives a title in item and an add address
     * for matching readings.
     */
    var stateMap: Map<String, DeviceMonitorStatusInfoBean.UtilBean> = LinkedHashMap()
    /**
     * Live readings matched by add; a value of "1" selects the on image, and color must parse with
     * Color.parseColor, which otherwise throws IllegalArgumentException.
     */
    var dataList = ArrayList<DeviceMonitorStatusDataBean.DataBean>()

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val llTwoOne = itemHolder.v<LinearLayout>(R.id.ll_device_monitor_two_one)
        val mbTwoOneSS104 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_two_st_s104)!!
        val vTwoOneSS104Light = itemHolder.view(R.id.v_monitor_two_st_s104_light)!!
        val mbTwoOneSS110 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_two_st_s110)!!
        val vTwoOneSS110Light = itemHolder.view(R.id.v_monitor_two_st_s110_light)!!

        val llTwoTwo = itemHolder.v<LinearLayout>(R.id.ll_device_monitor_two_two)
        val mbTwoTwoSS128 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_two_st_s128)!!
        val vTwoTwoSS128Light = itemHolder.view(R.id.v_monitor_two_st_s128_light)!!
        val mbTwoTwoSS130 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_two_st_s130)!!
        val vTwoTwoSS130Light = itemHolder.view(R.id.v_monitor_two_st_s130_light)!!
        val vTwoTwoSS131Light = itemHolder.view(R.id.v_monitor_two_st_s131_light)!!
        val vTwoTwoSS129Light = itemHolder.view(R.id.v_monitor_two_st_s129_light)!!
        val mbTwoTwoSS129 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_two_st_s129)!!

        // Stays 0 until an s130 or s131 bean is met; the s130 branch sets it to 1 or 2, and an
        // s131 reading of 1 sets it to 1. It is reset on each bind.
        var loadState = 0

        if (stateMap.isNotEmpty()) {
            // Widgets are only made visible here, never hidden, so a point absent from stateMap
            // leaves its view with its current visibility.
            stateMap["s104"]?.let { s104 ->
                llTwoOne?.visible()
                mbTwoOneSS104.visible()
                mbTwoOneSS104.setStImg(R.drawable.ic_device_monitor_st_compressor_false)
                mbTwoOneSS104.setStTitle(getStringExt(R.string.device_monitor_realtime_six))
                mbTwoOneSS104.setAdd(s104.add)
                vTwoOneSS104Light.visible()
            }

            stateMap["s110"]?.let { s110 ->
                mbTwoOneSS110.visible()
                mbTwoOneSS110.setStImg(R.drawable.ic_device_monitor_st_compressor_load_false)
                mbTwoOneSS110.setStTitle(getStringExt(R.string.device_monitor_state_set_one))
                mbTwoOneSS110.setAdd(s110.add)
                vTwoOneSS110Light.visible()
            }

            // llTwoTwo is shown only when s128 exists; s129, s130 or s131 alone do not show it.
            stateMap["s128"]?.let { s128 ->
                llTwoTwo?.visible()
                mbTwoTwoSS128.setStImg(R.drawable.ic_device_monitor_st_light_1source_false)
                mbTwoTwoSS128.setStTitle(stateMap["s128"]!!.item)
                mbTwoTwoSS128.setAdd(s128.add)
            }
            stateMap["s129"]?.let { s129 ->
                mbTwoTwoSS129.setStImg(R.drawable.ic_device_monitor_st_light_2source_false)
                mbTwoTwoSS129.setStTitle(stateMap["s129"]!!.item)
                mbTwoTwoSS129.setAdd(s129.add)
            }
            stateMap["s130"]?.let { s130 ->
                mbTwoTwoSS130.setStImg(R.drawable.ic_device_monitor_st_load_false)
                mbTwoTwoSS130.setStTitle(getStringExt(R.string.device_monitor_realtime_three))
                // s130 stores its address on the lamp tag rather than through setAdd on its
                // widget; s131 has no widget of its own, only the lamp.
                vTwoTwoSS130Light.tag = s130.add
            }
            stateMap["s131"]?.let { s131 ->
                vTwoTwoSS131Light.tag = s131.add
            }
        }
        if (dataList.isNotEmpty()) {
            // Beans are not sorted here, so they are handled in list order, which matters only for
            // the s130 and s131 pair through loadState.
            dataList.forEach { bean ->
                when (bean.add) {
                    // when takes the first branch whose address or tag equals bean.add, so each
                    // bean updates at most one group of widgets.
                    mbTwoOneSS104.getAdd() -> {
                        vTwoOneSS104Light.setBackgroundColor(Color.parseColor(bean.color))
                        if (isSame(bean.value, "1")) {
                            mbTwoOneSS104.setStImg(R.drawable.ic_device_monitor_st_compressor_true)
                        } else {
                            mbTwoOneSS104.setStImg(R.drawable.ic_device_monitor_st_compressor_false)
                        }
                    }

                    mbTwoOneSS110.getAdd() -> {
                        vTwoOneSS110Light.setBackgroundColor(Color.parseColor(bean.color))
                        if (isSame(bean.value, "1")) {
                            mbTwoOneSS110.setStImg(R.drawable.ic_device_monitor_st_compressor_load_true)
                        } else {
                            mbTwoOneSS110.setStImg(R.drawable.ic_device_monitor_st_compressor_load_false)
                        }
                    }

                    mbTwoTwoSS128.getAdd() -> {
                        vTwoTwoSS128Light.setBackgroundColor(Color.parseColor(bean.color))
                        if (isSame(bean.value, "1")) {
                            mbTwoTwoSS128.setStImg(R.drawable.ic_device_monitor_st_light_1source_true)
                        } else {
                            mbTwoTwoSS128.setStImg(R.drawable.ic_device_monitor_st_light_1source_false)
                        }
                    }

                    mbTwoTwoSS129.getAdd() -> {
                        vTwoTwoSS129Light.setBackgroundColor(Color.parseColor(bean.color))
                        if (isSame(bean.value, "1")) {
                            mbTwoTwoSS129.setStImg(R.drawable.ic_device_monitor_st_light_2source_true)
                        } else {
                            mbTwoTwoSS129.setStImg(R.drawable.ic_device_monitor_st_light_2source_false)
                        }
                    }

                    // Records the result in loadState so that an s131 bean later in the list can
                    // adjust the same load icon.
                    vTwoTwoSS130Light.tag -> {
                        vTwoTwoSS130Light.setBackgroundColor(Color.parseColor(bean.color))
                        if (isSame(bean.value, "1")) {
                            mbTwoTwoSS130.setStImg(R.drawable.ic_device_monitor_st_load_true)
                            loadState = 1
                        } else {
                            mbTwoTwoSS130.setStImg(R.drawable.ic_device_monitor_st_load_false)
                            loadState = 2
                        }
                    }

                    // s131 has no icon of its own: it colours its lamp and may re-set the shared
                    // load icon mbTwoTwoSS130, depending on hasBit over loadState; if no s130 bean
                    // came first, loadState is still 0 at that check.
                    vTwoTwoSS131Light.tag -> {
                        vTwoTwoSS131Light.setBackgroundColor(Color.parseColor(bean.color))
                        if (isSame(bean.value, "1")) {
                            if (hasBit(loadState, 2)) {
                                mbTwoTwoSS130.setStImg(R.drawable.ic_device_monitor_st_load_true)
                            }
                            // Because loadState is set to 1 afterwards, an s130 bean later in the
                            // list still overwrites both loadState and the icon with its own
                            // reading.
                            loadState = 1
                        } else {
                            if (!hasBit(loadState, 1)) {
                                mbTwoTwoSS130.setStImg(R.drawable.ic_device_monitor_st_load_false)
                            }
                        }
                    }
                }
            }
        }
    }
}
