package com.example.smartgencloud.ui.monitor.item

import android.content.Context
import android.widget.LinearLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceMonitorStatusDataBean
import com.example.smartgencloud.data.response.DeviceMonitorStatusInfoBean
import com.example.smartgencloud.ui.device.DeviceSubControlActivity
import com.example.smartgencloud.ui.widget.MyMonitorButton
import com.example.smartgencloud.ui.widget.PopupDeviceMonitorWarningView
import com.helper.ext.dp
import com.helper.ext.gson
import com.helper.ext.isSame
import com.helper.ext.clickNoRepeat
import com.helper.ext.toStartActivity
import com.helper.ext.getStringExt
import com.helper.ext.showToast
import com.helper.ext.visible
import com.lxj.xpopup.XPopup
import storage.KvStore

/**
 * List item that binds up to eight MyMonitorButton slots from cMap (command entries) and colours
 * their status from dataList. sMap supplies the status key tagged onto a slot.
 */
class DeviceMonitorItemTwoBt : DslAdapterItem() {

    interface OnBtClickListener {
        fun onBtAction(add: String, act: String, type: Int, value: String = "")
    }

    /**
     * Must be set through getBtClick before any button is tapped, or the first click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onBtClick: OnBtClickListener

    var cMap: MutableMap<String, DeviceMonitorStatusInfoBean.UtilBean> = mutableMapOf()
    var sMap: MutableMap<String, DeviceMonitorStatusInfoBean.UtilBean> = mutableMapOf()
    private var isLock = false
    /**
     * Read once, when the item is created; false while no permission list is stored. A later
     * change to "devicePerms" in KvStore is not seen by the lock and unlock buttons until a new
     * item is built.
     */
    private val isPermission = run {
        val devicePerms = KvStore.instance().decodeString("devicePerms")
        val list = gson.fromJson(devicePerms, ArrayList<String>()::class.java)
        list?.contains("lock:auth") == true
    }
    var dataList: ArrayList<DeviceMonitorStatusDataBean.DataBean> = arrayListOf()

    init {
        itemLayoutId = R.layout.item_device_monitor_one_bt
    }

    /**
     * Sets onBtClick. Call it before the item is bound and clicked.
     */
    fun getBtClick(click: OnBtClickListener) {
        onBtClick = click
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val ll_monitor_one_bt_df: LinearLayout? =
            itemHolder.v(R.id.ll_device_monitor_one_bt_six)
        ll_monitor_one_bt_df?.setPadding(0, 20.dp, 0, 0)
        // Several cMap keys share one slot: c31, c16 and c32 share one; c30 and c33 share one; c29
        // and c21; c28 and c5; c2 and c4. The block that runs later replaces the name, icon, act,
        // add and click handler.
        val mb_monitor_one_bt_c31_c10: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c31)
        val mb_monitor_one_bt_c30_c7: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c30)
        val mb_monitor_one_bt_c29_c7: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c29)
        val mb_monitor_one_bt_c28_c4: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c4)
        val mb_monitor_one_bt_c1_c7: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c1)
        val mb_monitor_one_bt_c2_c7: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c10)
        val mb_monitor_one_bt_c23_c5: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c23)
        val mb_monitor_one_bt_c5_c4: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c5)

        // While locked, only "unlock" and "stop" acts reach onBtAction. Every other act shows a
        // toast and is dropped. Plain commands are sent with type 1.
        fun btClick(act: String, add: String) {
            if (isLock && !isSame(act, "unlock") && !isSame(act, "stop")) {
                showToast(getStringExt(R.string.device_monitor_one_control_four))
                return
            }
            onBtClick.onBtAction(add, act, 1)
        }

        // When a non-blank "lockcode" is stored, it asks for input and sends it with type 2.
        // Without one, it only shows a warning. That warning opens DeviceSubControlActivity only
        // when "lock:auth" is granted.
        fun lockToast(act: String, add: String, context: Context){
            val s = KvStore.instance().decodeString("lockcode", "")
            if (!s!!.isBlank()) {
                XPopup.Builder(context).isDestroyOnDismiss(true)
                    .asInputConfirm(
                        getStringExt(R.string.home_device_add_one_hit) + getStringExt(R.string.home_device_add_fourteen),
                        "",
                        getStringExt(R.string.home_device_add_one_hit) + getStringExt(R.string.home_device_add_fourteen)
                    ) { input ->
                        onBtClick.onBtAction(add, act, 2, input)
                    }.show()

            } else {
                // The permission list is read again here at click time, unlike isPermission.
                if (gson.fromJson(
                        KvStore.instance().decodeString("devicePerms"),
                        ArrayList<String>()::class.java
                    ).contains("lock:auth")
                ) {
                    XPopup.Builder(context).isDestroyOnDismiss(true)
                        .asCustom(
                            PopupDeviceMonitorWarningView(context, getStringExt(R.string.device_monitor_one_control_five)) {
                                toStartActivity(DeviceSubControlActivity::class.java)
                            }
                        ).show()
                } else {
                    XPopup.Builder(context).isDestroyOnDismiss(true)
                        .asCustom(
                            PopupDeviceMonitorWarningView(context, getStringExt(R.string.device_monitor_one_control_six)) {
                            }
                        ).show()
                }
            }
        }

        // The order of these blocks decides which key wins a shared slot. Moving a block changes
        // what the user sees and what is sent.
        if (cMap.isNotEmpty()) {
            // 速度-
            cMap["c31"]?.apply {
                mb_monitor_one_bt_c31_c10?.visible()
                mb_monitor_one_bt_c31_c10?.setBtName(cMap["c31"]!!.item)
                mb_monitor_one_bt_c31_c10?.setBtImg(R.drawable.ic_device_monitor_bt_speed_down)
                mb_monitor_one_bt_c31_c10?.setAct(cMap["c31"]!!.act)
                mb_monitor_one_bt_c31_c10?.setAdd(cMap["c31"]!!.add)

                mb_monitor_one_bt_c31_c10?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c31_c10!!.getAct(), mb_monitor_one_bt_c31_c10.getAdd())
                }
            }

            // 速度+
            cMap["c30"]?.apply {
                mb_monitor_one_bt_c30_c7?.visible()
                mb_monitor_one_bt_c30_c7?.setBtName(cMap["c30"]!!.item)
                mb_monitor_one_bt_c30_c7?.setBtImg(R.drawable.ic_device_monitor_bt_speed_up)
                mb_monitor_one_bt_c30_c7?.setAct(cMap["c30"]!!.act)
                mb_monitor_one_bt_c30_c7?.setAdd(cMap["c30"]!!.add)

                mb_monitor_one_bt_c30_c7?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c30_c7!!.getAct(), mb_monitor_one_bt_c30_c7.getAdd())
                }
            }

            // 怠速
            cMap["c29"]?.apply {
                mb_monitor_one_bt_c29_c7?.visible()
                mb_monitor_one_bt_c29_c7?.setBtName(cMap["c29"]!!.item)
                mb_monitor_one_bt_c29_c7?.setBtImg(R.drawable.ic_device_monitor_bt_idling)
                mb_monitor_one_bt_c29_c7?.setAct(cMap["c29"]!!.act)
                mb_monitor_one_bt_c29_c7?.setAdd(cMap["c29"]!!.add)
                mb_monitor_one_bt_c29_c7?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c29_c7!!.getAct(), mb_monitor_one_bt_c29_c7.getAdd())
                }
            }

            // 点油
            cMap["c28"]?.apply {
                mb_monitor_one_bt_c28_c4?.visible()
                mb_monitor_one_bt_c28_c4?.setBtName(cMap["c28"]!!.item)
                mb_monitor_one_bt_c28_c4?.setBtImg(R.drawable.ic_device_monitor_bt_throttle)
                mb_monitor_one_bt_c28_c4?.setAct(cMap["c28"]!!.act)
                mb_monitor_one_bt_c28_c4?.setAdd(cMap["c28"]!!.add)
                mb_monitor_one_bt_c28_c4?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c28_c4!!.getAct(), mb_monitor_one_bt_c28_c4.getAdd())
                }
            }

            // 启动
            cMap["c1"]?.apply {
                mb_monitor_one_bt_c1_c7?.visible()
                mb_monitor_one_bt_c1_c7?.setBtName(cMap["c1"]!!.item)
                mb_monitor_one_bt_c1_c7?.setBtImg(R.drawable.ic_device_monitor_bt_start)
                mb_monitor_one_bt_c1_c7?.setAct(cMap["c1"]!!.act)
                mb_monitor_one_bt_c1_c7?.setAdd(cMap["c1"]!!.add)

                mb_monitor_one_bt_c1_c7?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c1_c7!!.getAct(), mb_monitor_one_bt_c1_c7.getAdd())
                }
            }

            // 停机
            cMap["c2"]?.apply {
                mb_monitor_one_bt_c2_c7?.visible()
                mb_monitor_one_bt_c2_c7?.setBtName(cMap["c2"]!!.item)
                mb_monitor_one_bt_c2_c7?.setBtImg(R.drawable.ic_device_monitor_bt_stop)
                mb_monitor_one_bt_c2_c7?.setAct(cMap["c2"]!!.act)
                mb_monitor_one_bt_c2_c7?.setAdd(cMap["c2"]!!.add)
                mb_monitor_one_bt_c2_c7?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c2_c7!!.getAct(), mb_monitor_one_bt_c2_c7.getAdd())
                }
            }

            // Takes over the c31 slot. Its status view is tagged with s110's add so the dataList
            // loop below can colour it.
            cMap["c16"]?.apply {
                mb_monitor_one_bt_c31_c10?.visible()
                // Without an s110 entry, this block sets no tag, so no dataList entry is matched
                // to this key.
                sMap["s110"]?.let {
                    mb_monitor_one_bt_c31_c10?.getBtStatus()?.tag = it.add
                }
                mb_monitor_one_bt_c31_c10?.setBtStatus(true)
                mb_monitor_one_bt_c31_c10?.setBtName(cMap["c16"]!!.item)
                mb_monitor_one_bt_c31_c10?.setBtImg(R.drawable.ic_device_monitor_bt_unloading)
                mb_monitor_one_bt_c31_c10?.setAct(cMap["c16"]!!.act)
                mb_monitor_one_bt_c31_c10?.setAdd(cMap["c16"]!!.add)

                mb_monitor_one_bt_c31_c10?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c31_c10!!.getAct(), mb_monitor_one_bt_c31_c10.getAdd())
                }
            }

            // 报警复位
            cMap["c21"]?.apply {
                mb_monitor_one_bt_c29_c7?.visible()
                mb_monitor_one_bt_c29_c7?.setBtName(cMap["c21"]!!.item)
                mb_monitor_one_bt_c29_c7?.setBtImg(R.drawable.ic_device_monitor_bt_alarm_reset)
                mb_monitor_one_bt_c29_c7?.setAct(cMap["c21"]!!.act)
                mb_monitor_one_bt_c29_c7?.setAdd(cMap["c21"]!!.add)
                mb_monitor_one_bt_c29_c7?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c29_c7!!.getAct(), mb_monitor_one_bt_c29_c7.getAdd())
                }
            }

            // 自动
            cMap["c4"]?.apply {
                // Takes over the c2 slot. When both keys exist, the c2 stop button is replaced by
                // this one.
                mb_monitor_one_bt_c2_c7?.visible()
                sMap["s102"]?.let {
                    mb_monitor_one_bt_c2_c7?.getBtStatus()?.tag = it.add
                }
                mb_monitor_one_bt_c2_c7?.setBtName(cMap["c4"]!!.item)
                mb_monitor_one_bt_c2_c7?.setBtStatus(true)
                mb_monitor_one_bt_c2_c7?.setBtImg(R.drawable.ic_device_monitor_bt_auto)
                mb_monitor_one_bt_c2_c7?.setAct(cMap["c4"]!!.act)
                mb_monitor_one_bt_c2_c7?.setAdd(cMap["c4"]!!.add)

                mb_monitor_one_bt_c2_c7?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c2_c7!!.getAct(), mb_monitor_one_bt_c2_c7.getAdd())
                }
            }

            // 手动
            cMap["c5"]?.apply {
                mb_monitor_one_bt_c28_c4?.visible()
                sMap["s103"]?.let {
                    mb_monitor_one_bt_c28_c4?.getBtStatus()?.tag = it.add
                }
                mb_monitor_one_bt_c28_c4?.setBtName(cMap["c5"]!!.item)
                mb_monitor_one_bt_c28_c4?.setBtStatus(true)
                mb_monitor_one_bt_c28_c4?.setBtImg(R.drawable.ic_device_monitor_bt_manual)
                mb_monitor_one_bt_c28_c4?.setAct(cMap["c5"]!!.act)
                mb_monitor_one_bt_c28_c4?.setAdd(cMap["c5"]!!.add)
                mb_monitor_one_bt_c28_c4?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c28_c4!!.getAct(), mb_monitor_one_bt_c28_c4.getAdd())
                }
            }

            // Runs after c16, so if both exist, c32 owns the slot and the tag becomes s123's add.
            cMap["c32"]?.apply {
                mb_monitor_one_bt_c31_c10?.visible()
                sMap["s123"]?.let {
                    mb_monitor_one_bt_c31_c10?.getBtStatus()?.tag = it.add
                }
                mb_monitor_one_bt_c31_c10?.setBtStatus(true)
                mb_monitor_one_bt_c31_c10?.setBtName(cMap["c32"]!!.item)
                mb_monitor_one_bt_c31_c10?.setBtImg(R.drawable.ic_device_monitor_bt_acc_load)
                mb_monitor_one_bt_c31_c10?.setAct(cMap["c32"]!!.act)
                mb_monitor_one_bt_c31_c10?.setAdd(cMap["c32"]!!.add)
                mb_monitor_one_bt_c31_c10?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c31_c10!!.getAct(), mb_monitor_one_bt_c31_c10.getAdd())
                }
            }

            cMap["c33"]?.apply {
                mb_monitor_one_bt_c30_c7?.visible()
                sMap["s124"]?.let {
                    mb_monitor_one_bt_c30_c7?.getBtStatus()?.tag = it.add
                }
                mb_monitor_one_bt_c30_c7?.setBtStatus(true)
                mb_monitor_one_bt_c30_c7?.setBtName(cMap["c33"]!!.item)
                mb_monitor_one_bt_c30_c7?.setBtImg(R.drawable.ic_device_monitor_bt_acc_unload)
                mb_monitor_one_bt_c30_c7?.setAct(cMap["c33"]!!.act)
                mb_monitor_one_bt_c30_c7?.setAdd(cMap["c33"]!!.add)
                mb_monitor_one_bt_c30_c7?.clickNoRepeat {
                    btClick(mb_monitor_one_bt_c30_c7!!.getAct(), mb_monitor_one_bt_c30_c7.getAdd())
                }
            }

            // 切换锁
            cMap["c10"]?.apply {
                // Lock toggle. Its tag (s109's add) is how the dataList loop finds the lock state
                // and sets isLock.
                mb_monitor_one_bt_c23_c5?.visible()
                sMap["s109"]?.let {
                    mb_monitor_one_bt_c23_c5?.getBtStatus()?.tag = it.add
                }
                mb_monitor_one_bt_c23_c5?.setBtName(cMap["c10"]!!.item)
                mb_monitor_one_bt_c23_c5?.setBtStatus(true)
                mb_monitor_one_bt_c23_c5?.setBtImg(R.drawable.ic_device_monitor_bt_lock)
                mb_monitor_one_bt_c23_c5?.setAct(cMap["c10"]!!.act)
                mb_monitor_one_bt_c23_c5?.setAdd(cMap["c10"]!!.add)
                mb_monitor_one_bt_c23_c5?.clickNoRepeat {
                    if (isPermission) {
                        // Locking again while already locked is refused, and nothing is sent.
                        if (isLock) {
                            showToast(getStringExt(R.string.device_monitor_one_control_two))
                            return@clickNoRepeat
                        }

                        val act = mb_monitor_one_bt_c23_c5!!.getAct()
                        val add = mb_monitor_one_bt_c23_c5.getAdd()
                        val context = itemHolder.context

                        lockToast(act, add, context)

                    } else {
                        showToast(getStringExt(R.string.device_monitor_one_control_one))
                    }
                }
            }

            // 解锁
            cMap["c11"]?.apply {
                // Unlock does not check isLock. It always goes through lockToast when permitted.
                mb_monitor_one_bt_c5_c4?.visible()
                mb_monitor_one_bt_c5_c4?.setBtName(cMap["c11"]!!.item)
                mb_monitor_one_bt_c5_c4?.setBtImg(R.drawable.ic_device_monitor_bt_unlock)
                mb_monitor_one_bt_c5_c4?.setAct(cMap["c11"]!!.act)
                mb_monitor_one_bt_c5_c4?.setAdd(cMap["c11"]!!.add)
                mb_monitor_one_bt_c5_c4?.clickNoRepeat {
                    if (isPermission) {
                        val act = mb_monitor_one_bt_c5_c4!!.getAct()
                        val add = mb_monitor_one_bt_c5_c4.getAdd()
                        val context = itemHolder.context

                        lockToast(act, add, context)
                    } else {
                        showToast(getStringExt(R.string.device_monitor_one_control_one))
                    }
                }
            }
        }

        // Matches each entry's add against the tags set above. Only the first matching branch
        // runs, so if two slots carry the same tag, only the earlier branch is coloured. isLock is
        // updated here after the handlers are attached. The handlers read it when tapped, so they
        // see the latest bind.
        if (dataList.isNotEmpty()) {
            for (it in dataList) {
                when (it.add) {
                    mb_monitor_one_bt_c28_c4?.getBtStatus()?.tag -> {
                        mb_monitor_one_bt_c28_c4?.setBtStatus(it.color)
                    }

                    mb_monitor_one_bt_c23_c5?.getBtStatus()?.tag -> {
                        // Any value other than "0" counts as locked. For example, "1" or "2"
                        // locks, and "0" unlocks.
                        isLock = !isSame(it.value, "0")
                        // A null color leaves the lock button's current status as it is. The other
                        // branches pass color through unchecked.
                        it.color?.let { mb_monitor_one_bt_c23_c5?.setBtStatus(it) }
                    }

                    mb_monitor_one_bt_c2_c7?.getBtStatus()?.tag -> {
                        mb_monitor_one_bt_c2_c7?.setBtStatus(it.color)
                    }

                    mb_monitor_one_bt_c31_c10?.getBtStatus()?.tag -> {
                        mb_monitor_one_bt_c31_c10?.setBtStatus(it.color)
                    }

                    mb_monitor_one_bt_c30_c7?.getBtStatus()?.tag -> {
                        mb_monitor_one_bt_c30_c7?.setBtStatus(it.color)
                    }
                }
            }
        }
    }
}
