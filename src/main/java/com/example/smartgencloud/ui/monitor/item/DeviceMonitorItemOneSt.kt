/*
 * Binds one card of a device monitor screen: a fixed set of status widgets for the codes s104 to
 * s106, s107, s120, s121 and lamps s111 to s118, plus a grid of extra rows for s135 to s141. Two
 * inputs drive it. stateMap decides which widgets appear and which address each one listens to.
 * dataList supplies readings, each with an address, a value and a color. onItemBind first sets up
 * widgets from stateMap, storing each address with setAdd or a view tag, then walks dataList and
 * matches each entry's address against those stored addresses to choose on/off images and light
 * colors.
 */
package com.example.smartgencloud.ui.monitor.item

import android.graphics.Color
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dslItem
import com.drake.brv.utils.grid
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceMonitorStatusDataBean
import com.example.smartgencloud.data.response.DeviceMonitorStatusInfoBean
import com.example.smartgencloud.ui.widget.MyMonitorLight
import com.helper.ext.*
import com.helper.ext.visible

/**
 * The layout is fixed in init. Callers fill stateMap, dataList and moduleName before the adapter
 * binds this item, because every step of onItemBind reads them.
 */
class DeviceMonitorItemOneSt : DslAdapterItem() {

    /**
     * Keyed by codes such as "s104". The presence of a key alone decides whether its widget is
     * shown. The bean's add becomes the address matched against dataList, and its item supplies
     * the title for lamp and grid rows.
     */
    var stateMap: MutableMap<String, DeviceMonitorStatusInfoBean.UtilBean> = mutableMapOf()

    /**
     * Live readings. Each entry's add is compared with widget addresses, value "1" means on, and
     * color is a string handed to Color.parseColor for the light strips.
     */
    var dataList = ArrayList<DeviceMonitorStatusDataBean.DataBean>()

    /**
     * Only tested with a case-sensitive contains("easYgen") during setup, to choose alternate
     * genset, load and mains images. An empty name picks the plain images.
     */
    var moduleName = ""

    /**
     * Replaced by a fresh DslAdapter on each bind that has any key from s135 to s141. Reading it
     * before such a bind throws UninitializedPropertyAccessException.
     */
    lateinit var moreOneList : DslAdapter

    init {
        // Every view id looked up in onItemBind must exist in this layout, since each lookup is
        // force-unwrapped.
        itemLayoutId = R.layout.item_device_monitor_one_st
    }



    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        // Nothing below hides a view. It only makes views visible and changes images, titles,
        // addresses and colors.
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // Each !! throws NullPointerException at bind if the id is missing. Each MyMonitorLight
        // widget is paired with a plain view that serves as its colored light strip.
        val mbMonitorOneSt104 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s104)!!
        val vMonitorOneSt104Light = itemHolder.view(R.id.v_monitor_one_st_s104_light)!!

        val vMonitorOneSt105Light = itemHolder.view(R.id.v_monitor_one_st_s105_light)!!
        val mbMonitorOneSt105 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s105)!!
        // s107 has a light strip but no widget of its own. Its address is kept in this view's tag,
        // and its readings drive the s105 load image.
        val vMonitorOneSt107Light = itemHolder.view(R.id.v_monitor_one_st_s107_light)!!

        val vMonitorOneSt106Light = itemHolder.view(R.id.v_monitor_one_st_s106_light)!!
        val mbMonitorOneSt106 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s106)!!

        val mbMonitorOneSt120 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s120)!!
        val vMonitorOneSt120Light = itemHolder.view(R.id.v_monitor_one_st_s120_light)!!


        // An outer lamp container with two rows. s111 opens the container and the first row, and
        // s115 opens the second row.
        val llDeviceMonitorOneLamp = itemHolder.v<LinearLayout>(R.id.ll_device_monitor_one_lamp)!!
        val llDeviceMonitorOneLampOne = itemHolder.v<LinearLayout>(R.id.ll_device_monitor_one_lamp_one)!!
        val llDeviceMonitorOneLampTwo = itemHolder.v<LinearLayout>(R.id.ll_device_monitor_one_lamp_two)!!

        val mbMonitorOneSt111 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s111)!!
        val mbMonitorOneSt112 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s112)!!
        val mbMonitorOneSt113 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s113)!!
        val mbMonitorOneSt114 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s114)!!
        val mbMonitorOneSt115 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s115)!!
        val mbMonitorOneSt116 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s116)!!
        val mbMonitorOneSt117 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s117)!!
        val mbMonitorOneSt118 = itemHolder.v<MyMonitorLight>(R.id.mb_monitor_one_st_s118)!!

        // Hosts the s135 to s141 grid. Its isEnabled flag also gates the whole data loop further
        // down.
        val brvDeviceMonitorOne = itemHolder.v<RecyclerView>(R.id.brv_device_monitor_one)!!

        // With an empty stateMap no widget is set up here. The data loop still runs, but it can
        // only match addresses left on these views by an earlier bind of the same holder, if any.
        if (stateMap.isNotEmpty()) {
            val s104 = stateMap["s104"]

            if (s104 != null) {
                mbMonitorOneSt104.visible()
                // Case-sensitive substring test. For example, a module name "easYgen-3000" gets
                // the eas image, while "EASYGEN" does not.
                if (moduleName.contains("easYgen")) {
                    mbMonitorOneSt104.setStImg(R.drawable.ic_device_monitor_st_genset_eas_false)
                } else {
                    mbMonitorOneSt104.setStImg(R.drawable.ic_device_monitor_st_genset_false)
                }
                mbMonitorOneSt104.setStTitle(getStringExt(R.string.device_info_set_three_span))
                // This stored address is what the data loop compares each entry's add with to find
                // this widget.
                mbMonitorOneSt104.setAdd(s104.add)
                vMonitorOneSt104Light.visible()
            }

            val s105 = stateMap["s105"]

            if (s105 != null) {
                mbMonitorOneSt105.visible()
                if (moduleName.contains("easYgen")) {
                    mbMonitorOneSt105.setStImg(R.drawable.ic_device_monitor_st_load_eas_false)
                } else {
                    mbMonitorOneSt105.setStImg(R.drawable.ic_device_monitor_st_load_false)
                }
                mbMonitorOneSt105.setStTitle(getStringExt(R.string.device_monitor_realtime_three))
                mbMonitorOneSt105.setAdd(s105.add)
                vMonitorOneSt105Light.visible()
            }

            val s106 = stateMap["s106"]
            if (s106 != null) {
                mbMonitorOneSt106.visible()
                if (moduleName.contains("easYgen")) {
                    mbMonitorOneSt106.setStImg(R.drawable.ic_device_monitor_st_mains_eas_false)
                } else {
                    mbMonitorOneSt106.setStImg(R.drawable.ic_device_monitor_st_mains_false)
                }
                mbMonitorOneSt106.setStTitle(getStringExt(R.string.device_monitor_realtime_two))
                mbMonitorOneSt106.setAdd(s106.add)
                vMonitorOneSt106Light.visible()
            }

            val s107 = stateMap["s107"]

            if (s107 != null) {
                vMonitorOneSt107Light.visible()
                // A plain view has no setAdd, so the address is kept in its tag. The data loop
                // compares entry addresses with the tag through equals.
                vMonitorOneSt107Light.tag = s107.add
            }

            val s120 = stateMap["s120"]
            if (s120 != null) {
                mbMonitorOneSt120.visible()
                // The bus bar has no moduleName check and always starts with the plain false
                // image.
                mbMonitorOneSt120.setStImg(R.drawable.ic_device_monitor_st_busbar_false)
                mbMonitorOneSt120.setStTitle(getStringExt(R.string.device_monitor_realtime_one))
                mbMonitorOneSt120.setAdd(s120.add)
                vMonitorOneSt120Light.visible()
            }

            val s121 = stateMap["s121"]

            if (s121 != null) {
                // s121 fills the same load widget and strip as s105. Because it runs later, its
                // address replaces s105's when both keys exist, and it always uses the plain load
                // image.
                mbMonitorOneSt105.visible()
                mbMonitorOneSt105.setStImg(R.drawable.ic_device_monitor_st_load_false)
                mbMonitorOneSt105.setStTitle(getStringExt(R.string.device_monitor_realtime_three))
                mbMonitorOneSt105.setAdd(s121.add)
                vMonitorOneSt105Light.visible()
            }

            val s111 = stateMap["s111"]
            if (s111 != null) {
                // Only s111 shows the outer container and first row. Lamps s112 to s114 become
                // visible on screen only when s111 is also present, even though their own widgets
                // are made visible here.
                llDeviceMonitorOneLamp.visible()
                llDeviceMonitorOneLampOne.visible()

                mbMonitorOneSt111.visible()
                mbMonitorOneSt111.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                // Lamp titles come from the bean's item text, not from the fixed string resources
                // used by the widgets above.
                mbMonitorOneSt111.setStTitle(s111.item)
                mbMonitorOneSt111.setAdd(s111.add)
            }

            val s112 = stateMap["s112"]
            if (s112 != null) {
                mbMonitorOneSt112.visible()
                mbMonitorOneSt112.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                mbMonitorOneSt112.setStTitle(s112.item)
                mbMonitorOneSt112.setAdd(s112.add)
            }

            val s113 = stateMap["s113"]
            if (s113 != null) {
                mbMonitorOneSt113.visible()
                mbMonitorOneSt113.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                mbMonitorOneSt113.setStTitle(s113.item)
                mbMonitorOneSt113.setAdd(s113.add)
            }

            val s114 = stateMap["s114"]
            if (s114 != null) {
                mbMonitorOneSt114.visible()
                mbMonitorOneSt114.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                mbMonitorOneSt114.setStTitle(s114.item)
                mbMonitorOneSt114.setAdd(s114.add)
            }

            val s115 = stateMap["s115"]
            if (s115 != null) {
                // The second lamp row is opened only by s115. Lamps s116 to s118 appear on screen
                // only when s115 is present.
                llDeviceMonitorOneLampTwo.visible()
                mbMonitorOneSt115.visible()
                mbMonitorOneSt115.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                mbMonitorOneSt115.setStTitle(s115.item)
                mbMonitorOneSt115.setAdd(s115.add)
            }

            val s116 = stateMap["s116"]
            if (s116 != null) {
                mbMonitorOneSt116.visible()
                mbMonitorOneSt116.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                mbMonitorOneSt116.setStTitle(s116.item)
                mbMonitorOneSt116.setAdd(s116.add)
            }

            val s117 = stateMap["s117"]
            if (s117 != null) {
                mbMonitorOneSt117.visible()
                mbMonitorOneSt117.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                mbMonitorOneSt117.setStTitle(s117.item)
                mbMonitorOneSt117.setAdd(s117.add)
            }

            val s118 = stateMap["s118"]
            if (s118 != null) {
                mbMonitorOneSt118.visible()
                mbMonitorOneSt118.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                mbMonitorOneSt118.setStTitle(s118.item)
                mbMonitorOneSt118.setAdd(s118.add)
            }

            // Any one of the seven keys is enough to build the grid. Each row inside is still
            // added only for its own key.
            if (stateMap.keys.any { listOf("s135", "s136", "s137", "s138", "s139", "s140", "s141").contains(it)}) {
                // A new adapter is created on every bind. Rows from an earlier bind are dropped
                // rather than accumulated.
                moreOneList = DslAdapter()
                brvDeviceMonitorOne.visible()
                brvDeviceMonitorOne.adapter = moreOneList
                // Lays the extra rows out as a grid with two spans.
                brvDeviceMonitorOne.grid(2, 1)
                // Rows are added in the order s138, s139, s140, s141, s135, s136, s137, each only
                // when its key is present. All seven share one layout and differ only in the key
                // they read.
                moreOneList.render {
                    if (stateMap["s138"] != null) {
                        dslItem(
                            R.layout.item_device_monitor_more_one,
                        ) {
                            // The override reads stateMap and dataList when the row is bound, not
                            // when it is created, so it sees whatever the fields hold at that
                            // moment. The !! throws if s138 has been removed from stateMap in the
                            // meantime.
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_item_device_monitor_more_title)?.run {
                                    // The title is the bean's item text, the same source used for
                                    // the lamp titles.
                                    this.text = stateMap["s138"]!!.item
                                }

                                if (handleOther(dataList, stateMap["s138"]!!.add))
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_run)) }
                                else
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_offline)) }
                            }
                        }
                    }
                    // Same pattern as s138. The title comes from item, and the run image shows
                    // when handleOther finds value "1" at this address. The offline image shows
                    // otherwise, including when the address is absent from dataList.
                    if (stateMap["s139"] != null) {
                        dslItem(
                            R.layout.item_device_monitor_more_one,
                        ) {
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_item_device_monitor_more_title)?.run {
                                    this.text = stateMap["s139"]!!.item
                                }

                                if (handleOther(dataList, stateMap["s139"]!!.add))
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_run)) }
                                else
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_offline)) }
                            }
                        }
                    }
                    if (stateMap["s140"] != null) {
                        dslItem(
                            R.layout.item_device_monitor_more_one,
                        ) {
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_item_device_monitor_more_title)?.run {
                                    this.text = stateMap["s140"]!!.item
                                }

                                if (handleOther(dataList, stateMap["s140"]!!.add))
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_run)) }
                                else
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_offline)) }
                            }
                        }
                    }
                    if (stateMap["s141"] != null) {
                        dslItem(
                            R.layout.item_device_monitor_more_one,
                        ) {
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_item_device_monitor_more_title)?.run {
                                    this.text = stateMap["s141"]!!.item
                                }

                                if (handleOther(dataList, stateMap["s141"]!!.add))
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_run)) }
                                else
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_offline)) }
                            }
                        }
                    }
                    // s135 to s137 are added after s141, so in the grid they follow the s138 to
                    // s141 rows.
                    if (stateMap["s135"] != null) {
                        dslItem(
                            R.layout.item_device_monitor_more_one,
                        ) {
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_item_device_monitor_more_title)?.run {
                                    this.text = stateMap["s135"]!!.item
                                }

                                if (handleOther(dataList, stateMap["s135"]!!.add))
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_run)) }
                                else
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_offline)) }
                            }
                        }
                    }
                    if (stateMap["s136"] != null) {
                        dslItem(
                            R.layout.item_device_monitor_more_one,
                        ) {
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_item_device_monitor_more_title)?.run {
                                    this.text = stateMap["s136"]!!.item
                                }

                                if (handleOther(dataList, stateMap["s136"]!!.add))
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_run)) }
                                else
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_offline)) }
                            }
                        }
                    }
                    if (stateMap["s137"] != null) {
                        dslItem(
                            R.layout.item_device_monitor_more_one,
                        ) {
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_item_device_monitor_more_title)?.run {
                                    this.text = stateMap["s137"]!!.item
                                }

                                if (handleOther(dataList, stateMap["s137"]!!.add))
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_run)) }
                                else
                                    itemHolder.img(R.id.iv_item_device_monitor_more_img)
                                        ?.run { this.setImageDrawable(getDrawableExt(R.drawable.device_state_offline)) }
                            }
                        }
                    }
                }
            }
        }

        // Runs even when stateMap is empty. isEnabled on the grid view gates every status update
        // here, not only the grid rows.
        if (dataList.isNotEmpty() && brvDeviceMonitorOne.isEnabled) {

            // Markers for newStatus. Only equality with them matters, and 0 means no load reading
            // has been seen yet.
            val genSet1 = 2
            // genSet2 differs from both 0 and genSet1, so an off reading can be told apart from no
            // reading.
            val genSet2 = 1

            // Load state shared by the s105 and s107 entries: genSet1 when on, genSet2 when off
            var newStatus = 0
            // Entries are applied in list order. For a repeated address, later entries rewrite the
            // image and color set by earlier ones in most branches.
            dataList.forEach { it ->
                when (it.add) {
                    // when picks the first branch whose stored address equals it.add. If two
                    // widgets share an address, only the earlier branch reacts. Color.parseColor
                    // throws IllegalArgumentException for a color string it cannot parse.
                    mbMonitorOneSt104.getAdd() -> {
                        vMonitorOneSt104Light.setBackgroundColor(Color.parseColor(it.color))
                        // Only a value matching "1" counts as on. "0", an empty value or anything
                        // else shows the false image.
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt104.setStImg(R.drawable.ic_device_monitor_st_genset_true)
                        } else {
                            mbMonitorOneSt104.setStImg(R.drawable.ic_device_monitor_st_genset_false)
                        }
                    }

                    // Both s105 readings and s107 readings set the load image on this one widget,
                    // coordinated through newStatus.
                    mbMonitorOneSt105.getAdd() -> {
                        vMonitorOneSt105Light.setBackgroundColor(Color.parseColor(it.color))
                        if (isSame(it.value, "1")) {
                            // newStatus starts at 0, so the first on entry sets load_true. A later
                            // on entry sees genSet1 and skips the repeated setStImg.
                            if (!isSame(newStatus, genSet1))
                                mbMonitorOneSt105.setStImg(R.drawable.ic_device_monitor_st_load_true)
                            newStatus = genSet1
                        } else {
                            if (isSame(newStatus, genSet2))
                                mbMonitorOneSt105.setStImg(R.drawable.ic_device_monitor_st_load_false)
                            newStatus = genSet2
                        }
                    }

                    // The mains widget works like the genset one. It has its own strip and no
                    // shared state.
                    mbMonitorOneSt106.getAdd() -> {
                        vMonitorOneSt106Light.setBackgroundColor(Color.parseColor(it.color))
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt106.setStImg(R.drawable.ic_device_monitor_st_mains_true)
                        } else {
                            mbMonitorOneSt106.setStImg(R.drawable.ic_device_monitor_st_mains_false)
                        }
                    }

                    // The tag is compared with it.add by equals. A null tag, left when s107 was
                    // absent, never matches a non-null address. Trace: an s105 "1" entry followed
                    // by an s107 "0" entry. The first sets load_true and newStatus 2. The second
                    // sees newStatus 2, keeps load_true, and sets newStatus 1.
                    vMonitorOneSt107Light.tag -> {
                        vMonitorOneSt107Light.setBackgroundColor(Color.parseColor(it.color))
                        if (isSame(it.value, "1")) {
                            if (!isSame(newStatus, genSet1))
                                mbMonitorOneSt105.setStImg(R.drawable.ic_device_monitor_st_load_true)
                            newStatus = genSet1
                        } else {
                            if (!isSame(newStatus, genSet1))
                                mbMonitorOneSt105.setStImg(R.drawable.ic_device_monitor_st_load_false)
                            newStatus = genSet2
                        }
                    }
                    // The bus bar uses its own strip and images, with no shared state.
                    mbMonitorOneSt120.getAdd() -> {
                        vMonitorOneSt120Light.setBackgroundColor(Color.parseColor(it.color))
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt120.setStImg(R.drawable.ic_device_monitor_st_busbar_true)
                        } else {
                            mbMonitorOneSt120.setStImg(R.drawable.ic_device_monitor_st_busbar_false)
                        }
                    }

                    // Lamp widgets have no light strip. Only their image toggles between lamp_true
                    // and lamp_false.
                    mbMonitorOneSt111.getAdd() -> {
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt111.setStImg(R.drawable.ic_device_monitor_st_lamp_true)
                        } else {
                            mbMonitorOneSt111.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                        }
                    }

                    mbMonitorOneSt112.getAdd() -> {
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt112.setStImg(R.drawable.ic_device_monitor_st_lamp_true)
                        } else {
                            mbMonitorOneSt112.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                        }
                    }

                    mbMonitorOneSt113.getAdd() -> {
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt113.setStImg(R.drawable.ic_device_monitor_st_lamp_true)
                        } else {
                            mbMonitorOneSt113.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                        }
                    }

                    mbMonitorOneSt114.getAdd() -> {
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt114.setStImg(R.drawable.ic_device_monitor_st_lamp_true)
                        } else {
                            mbMonitorOneSt114.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                        }
                    }

                    // Same on/off rule as the other lamps. This widget sits in the second row
                    // opened by s115.
                    mbMonitorOneSt115.getAdd() -> {
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt115.setStImg(R.drawable.ic_device_monitor_st_lamp_true)
                        } else {
                            mbMonitorOneSt115.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                        }
                    }

                    mbMonitorOneSt116.getAdd() -> {
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt116.setStImg(R.drawable.ic_device_monitor_st_lamp_true)
                        } else {
                            mbMonitorOneSt116.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                        }
                    }

                    mbMonitorOneSt117.getAdd() -> {
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt117.setStImg(R.drawable.ic_device_monitor_st_lamp_true)
                        } else {
                            mbMonitorOneSt117.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                        }
                    }

                    // With no branch matched, an entry is ignored silently. Readings for codes not
                    // set up above have no effect.
                    mbMonitorOneSt118.getAdd() -> {
                        if (isSame(it.value, "1")) {
                            mbMonitorOneSt118.setStImg(R.drawable.ic_device_monitor_st_lamp_true)
                        } else {
                            mbMonitorOneSt118.setStImg(R.drawable.ic_device_monitor_st_lamp_false)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    // True when the entry with the given address has the value "1"
    private fun handleOther(dataList: ArrayList<DeviceMonitorStatusDataBean.DataBean>, add: String): Boolean {
        // An empty list returns false without scanning, which shows the offline image in the grid.
        if (dataList.isNotEmpty()) {
            // Linear scan over all readings, done once per grid row on each of its binds.
            for (index in dataList.withIndex()) {
                val dataBean = index.value
                // The first entry with a matching address decides, and later duplicates are
                // ignored. In most branches of the main loop, by contrast, a later entry rewrites
                // the image.
                if (add == dataBean.add) {
                    // Only a value matching "1" gives true. Any other value at the matching
                    // address gives false.
                    return isSame(dataBean.value, "1")
                }
            }
        }
        // No matching address yields false, so the row shows the offline image.
        return false
    }


}
