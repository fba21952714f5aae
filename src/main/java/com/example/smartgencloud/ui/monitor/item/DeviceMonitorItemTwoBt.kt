/*
 * Shows one list row of device control buttons and sends their taps to a listener. The caller
 * fills cMap with control entries, sMap with status entries and dataList with live values, and
 * registers a listener through getBtClick before any tap. onItemBind shows a button for each known
 * control key and stores its act and add on the button. It tags status views with addresses from
 * sMap, then walks dataList to colour those views and to set the lock flag. Plain buttons go
 * through btClick with type 1; the lock and unlock buttons go through lockToast, which sends type
 * 2 with the entered code.
 */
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

class DeviceMonitorItemTwoBt : DslAdapterItem() {

    /**
     * The type argument is 1 for plain control buttons and 2 for lock or unlock requests, where
     * value carries the code typed into the input popup; otherwise value stays empty.
     */
    interface OnBtClickListener {
        fun onBtAction(add: String, act: String, type: Int, value: String = "")
    }

    /**
     * Must be set through getBtClick before any button is tapped, because every click path calls
     * it and an unset lateinit property throws on access.
     */
    lateinit var onBtClick: OnBtClickListener

    /**
     * Keyed by control keys such as c1 or c31; each entry gives the button text (item), the action
     * string (act) and the address (add). Keys not checked in onItemBind are ignored, and an empty
     * map leaves every button as the layout has it.
     */
    var cMap: MutableMap<String, DeviceMonitorStatusInfoBean.UtilBean> = mutableMapOf()
    /**
     * Keyed by status keys; an entry's add becomes the tag of a button's status view, which the
     * dataList loop later matches against.
     */
    var sMap: MutableMap<String, DeviceMonitorStatusInfoBean.UtilBean> = mutableMapOf()
    /**
     * Starts false and is set only by the dataList loop when an entry matches the c10 button's
     * status tag. It keeps its last value across binds when no such entry arrives, and click
     * handlers read it at tap time, not at bind time.
     */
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
    /**
     * Live values; each entry's add is compared with the status tags, and its color and value
     * drive the status views and the lock flag.
     */
    var dataList: ArrayList<DeviceMonitorStatusDataBean.DataBean> = arrayListOf()

    init {
        itemLayoutId = R.layout.item_device_monitor_one_bt
    }

    /**
     * Stores the listener that btClick and lockToast forward to.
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

        val llDeviceMonitorOneBtSix: LinearLayout? =
            itemHolder.v(R.id.ll_device_monitor_one_bt_six)
        llDeviceMonitorOneBtSix?.setPadding(0, 20.dp, 0, 0)
        // Several cMap keys share one slot: c31, c16 and c32 share one; c30 and c33 share one; c29
        // and c21; c28 and c5; c2 and c4. The block that runs later replaces the name, icon, act,
        // add and click handler. Each slot is named after the first key it shows; c10 is the lock
        // and c11 the unlock button.
        val mbC31: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c31)
        val mbC30: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c30)
        val mbC29: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c29)
        // From here on, several view ids differ from the variable names: mbC28 is bound to the c4
        // view, mbC2 to c10, mbC10 to c23 and mbC11 to c5.
        val mbC28: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c4)
        val mbC1: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c1)
        val mbC2: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c10)
        val mbC10: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c23)
        val mbC11: MyMonitorButton? = itemHolder.v(R.id.mb_monitor_one_bt_c5)

        // Gate for every button except lock and unlock. When locked, only the acts "unlock" and
        // "stop" reach the listener, with type 1.
        fun btClick(act: String, add: String) {
            // Example: while isLock is true, act "start" only shows a toast, while act "stop"
            // still reaches onBtAction.
            if (isLock && !isSame(act, "unlock") && !isSame(act, "stop")) {
                showToast(getStringExt(R.string.device_monitor_one_control_four))
                return
            }
            onBtClick.onBtAction(add, act, 1)
        }

        // Chooses the popup for a lock or unlock tap from the stored "lockcode". With a code set,
        // the user types a code that goes to the listener with type 2; without one, a warning is
        // shown instead and no request is sent.
        fun lockToast(act: String, add: String, context: Context){
            val s = KvStore.instance().decodeString("lockcode", "")
            // The "" default makes s non-null here; a blank value counts as no code stored.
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
                // Reads "devicePerms" again at tap time rather than using isPermission, so this
                // branch sees the currently stored list.
                if (gson.fromJson(
                        KvStore.instance().decodeString("devicePerms"),
                        ArrayList<String>()::class.java
                    ).contains("lock:auth")
                ) {
                    XPopup.Builder(context).isDestroyOnDismiss(true)
                        .asCustom(
                            PopupDeviceMonitorWarningView(context, getStringExt(R.string.device_monitor_one_control_five)) {
                                // Confirming this warning opens the sub-control screen.
                                toStartActivity(DeviceSubControlActivity::class.java)
                            }
                        ).show()
                } else {
                    // Without the permission the warning has an empty confirm action, so it only
                    // informs.
                    XPopup.Builder(context).isDestroyOnDismiss(true)
                        .asCustom(
                            PopupDeviceMonitorWarningView(context, getStringExt(R.string.device_monitor_one_control_six)) {
                            }
                        ).show()
                }
            }
        }

        // All button setup below runs only when cMap has entries; the status loop further down
        // runs regardless.
        if (cMap.isNotEmpty()) {
            // 速度-
            cMap["c31"]?.apply {
                mbC31?.visible()
                mbC31?.setBtName(cMap["c31"]!!.item)
                mbC31?.setBtImg(R.drawable.ic_device_monitor_bt_speed_down)
                mbC31?.setAct(cMap["c31"]!!.act)
                mbC31?.setAdd(cMap["c31"]!!.add)

                mbC31?.clickNoRepeat {
                    btClick(mbC31!!.getAct(), mbC31.getAdd())
                }
            }

            // 速度+
            cMap["c30"]?.apply {
                mbC30?.visible()
                mbC30?.setBtName(cMap["c30"]!!.item)
                mbC30?.setBtImg(R.drawable.ic_device_monitor_bt_speed_up)
                mbC30?.setAct(cMap["c30"]!!.act)
                mbC30?.setAdd(cMap["c30"]!!.add)

                mbC30?.clickNoRepeat {
                    btClick(mbC30!!.getAct(), mbC30.getAdd())
                }
            }

            // 怠速
            cMap["c29"]?.apply {
                mbC29?.visible()
                mbC29?.setBtName(cMap["c29"]!!.item)
                mbC29?.setBtImg(R.drawable.ic_device_monitor_bt_idling)
                mbC29?.setAct(cMap["c29"]!!.act)
                mbC29?.setAdd(cMap["c29"]!!.add)
                mbC29?.clickNoRepeat {
                    btClick(mbC29!!.getAct(), mbC29.getAdd())
                }
            }

            // 点油
            cMap["c28"]?.apply {
                mbC28?.visible()
                mbC28?.setBtName(cMap["c28"]!!.item)
                mbC28?.setBtImg(R.drawable.ic_device_monitor_bt_throttle)
                mbC28?.setAct(cMap["c28"]!!.act)
                mbC28?.setAdd(cMap["c28"]!!.add)
                mbC28?.clickNoRepeat {
                    btClick(mbC28!!.getAct(), mbC28.getAdd())
                }
            }

            // 启动
            cMap["c1"]?.apply {
                mbC1?.visible()
                mbC1?.setBtName(cMap["c1"]!!.item)
                mbC1?.setBtImg(R.drawable.ic_device_monitor_bt_start)
                mbC1?.setAct(cMap["c1"]!!.act)
                mbC1?.setAdd(cMap["c1"]!!.add)

                mbC1?.clickNoRepeat {
                    btClick(mbC1!!.getAct(), mbC1.getAdd())
                }
            }

            // 停机
            cMap["c2"]?.apply {
                mbC2?.visible()
                mbC2?.setBtName(cMap["c2"]!!.item)
                mbC2?.setBtImg(R.drawable.ic_device_monitor_bt_stop)
                mbC2?.setAct(cMap["c2"]!!.act)
                mbC2?.setAdd(cMap["c2"]!!.add)
                mbC2?.clickNoRepeat {
                    btClick(mbC2!!.getAct(), mbC2.getAdd())
                }
            }

            // Reuses the c31 slot; because it runs after the c31 block, its name, icon, act and
            // add win when both keys are present.
            cMap["c16"]?.apply {
                mbC31?.visible()
                // The tag is changed only when s110 exists; otherwise the status view keeps
                // whatever tag it already had.
                sMap["s110"]?.let {
                    mbC31?.getBtStatus()?.tag = it.add
                }
                mbC31?.setBtStatus(true)
                mbC31?.setBtName(cMap["c16"]!!.item)
                mbC31?.setBtImg(R.drawable.ic_device_monitor_bt_unloading)
                mbC31?.setAct(cMap["c16"]!!.act)
                mbC31?.setAdd(cMap["c16"]!!.add)

                mbC31?.clickNoRepeat {
                    btClick(mbC31!!.getAct(), mbC31.getAdd())
                }
            }

            // 报警复位
            cMap["c21"]?.apply {
                mbC29?.visible()
                mbC29?.setBtName(cMap["c21"]!!.item)
                mbC29?.setBtImg(R.drawable.ic_device_monitor_bt_alarm_reset)
                mbC29?.setAct(cMap["c21"]!!.act)
                mbC29?.setAdd(cMap["c21"]!!.add)
                mbC29?.clickNoRepeat {
                    btClick(mbC29!!.getAct(), mbC29.getAdd())
                }
            }

            // 自动
            cMap["c4"]?.apply {
                mbC2?.visible()
                sMap["s102"]?.let {
                    mbC2?.getBtStatus()?.tag = it.add
                }
                mbC2?.setBtName(cMap["c4"]!!.item)
                mbC2?.setBtStatus(true)
                mbC2?.setBtImg(R.drawable.ic_device_monitor_bt_auto)
                mbC2?.setAct(cMap["c4"]!!.act)
                mbC2?.setAdd(cMap["c4"]!!.add)

                mbC2?.clickNoRepeat {
                    btClick(mbC2!!.getAct(), mbC2.getAdd())
                }
            }

            // 手动
            cMap["c5"]?.apply {
                mbC28?.visible()
                sMap["s103"]?.let {
                    mbC28?.getBtStatus()?.tag = it.add
                }
                mbC28?.setBtName(cMap["c5"]!!.item)
                mbC28?.setBtStatus(true)
                mbC28?.setBtImg(R.drawable.ic_device_monitor_bt_manual)
                mbC28?.setAct(cMap["c5"]!!.act)
                mbC28?.setAdd(cMap["c5"]!!.add)
                mbC28?.clickNoRepeat {
                    btClick(mbC28!!.getAct(), mbC28.getAdd())
                }
            }

            // Last block for the c31 slot: with c31, c16 and c32 all present, the button ends up
            // showing c32. If s123 is missing, the tag set for c16 from s110 stays on the view.
            cMap["c32"]?.apply {
                mbC31?.visible()
                sMap["s123"]?.let {
                    mbC31?.getBtStatus()?.tag = it.add
                }
                mbC31?.setBtStatus(true)
                mbC31?.setBtName(cMap["c32"]!!.item)
                mbC31?.setBtImg(R.drawable.ic_device_monitor_bt_acc_load)
                mbC31?.setAct(cMap["c32"]!!.act)
                mbC31?.setAdd(cMap["c32"]!!.add)
                mbC31?.clickNoRepeat {
                    btClick(mbC31!!.getAct(), mbC31.getAdd())
                }
            }

            // Reuses the c30 slot after the c30 block, so c33 wins when both keys exist.
            cMap["c33"]?.apply {
                mbC30?.visible()
                sMap["s124"]?.let {
                    mbC30?.getBtStatus()?.tag = it.add
                }
                mbC30?.setBtStatus(true)
                mbC30?.setBtName(cMap["c33"]!!.item)
                mbC30?.setBtImg(R.drawable.ic_device_monitor_bt_acc_unload)
                mbC30?.setAct(cMap["c33"]!!.act)
                mbC30?.setAdd(cMap["c33"]!!.add)
                mbC30?.clickNoRepeat {
                    btClick(mbC30!!.getAct(), mbC30.getAdd())
                }
            }

            // 切换锁
            cMap["c10"]?.apply {
                mbC10?.visible()
                sMap["s109"]?.let {
                    mbC10?.getBtStatus()?.tag = it.add
                }
                mbC10?.setBtName(cMap["c10"]!!.item)
                mbC10?.setBtStatus(true)
                mbC10?.setBtImg(R.drawable.ic_device_monitor_bt_lock)
                mbC10?.setAct(cMap["c10"]!!.act)
                mbC10?.setAdd(cMap["c10"]!!.add)
                mbC10?.clickNoRepeat {
                    // Without the lock permission read at construction, only a toast is shown.
                    // With it, a tap while already locked is refused; otherwise lockToast decides
                    // what to show.
                    if (isPermission) {
                        if (isLock) {
                            showToast(getStringExt(R.string.device_monitor_one_control_two))
                            return@clickNoRepeat
                        }

                        val act = mbC10!!.getAct()
                        val add = mbC10.getAdd()
                        val context = itemHolder.context

                        lockToast(act, add, context)

                    } else {
                        showToast(getStringExt(R.string.device_monitor_one_control_one))
                    }
                }
            }

            // 解锁
            cMap["c11"]?.apply {
                mbC11?.visible()
                mbC11?.setBtName(cMap["c11"]!!.item)
                mbC11?.setBtImg(R.drawable.ic_device_monitor_bt_unlock)
                mbC11?.setAct(cMap["c11"]!!.act)
                mbC11?.setAdd(cMap["c11"]!!.add)
                mbC11?.clickNoRepeat {
                    if (isPermission) {
                        val act = mbC11!!.getAct()
                        val add = mbC11.getAdd()
                        val context = itemHolder.context

                        lockToast(act, add, context)
                    } else {
                        showToast(getStringExt(R.string.device_monitor_one_control_one))
                    }
                }
            }
        }

        // Runs after the handlers are attached. The isLock value set here is what those handlers
        // see on the next tap.
        if (dataList.isNotEmpty()) {
            for (it in dataList) {
                // Each entry updates at most one button: the first branch whose status tag equals
                // its add, in the order c4 view, lock, c10 view, c31 slot, c30 slot.
                when (it.add) {
                    mbC28?.getBtStatus()?.tag -> {
                        mbC28?.setBtStatus(it.color)
                    }

                    mbC10?.getBtStatus()?.tag -> {
                        // Example: value "0" clears the lock flag, and any other value, such as
                        // "1", sets it.
                        isLock = !isSame(it.value, "0")
                        // A null color leaves the lock status view unchanged.
                        it.color?.let { mbC10?.setBtStatus(it) }
                    }

                    mbC2?.getBtStatus()?.tag -> {
                        mbC2?.setBtStatus(it.color)
                    }

                    mbC31?.getBtStatus()?.tag -> {
                        mbC31?.setBtStatus(it.color)
                    }

                    mbC30?.getBtStatus()?.tag -> {
                        mbC30?.setBtStatus(it.color)
                    }
                }
            }
        }
    }
}
