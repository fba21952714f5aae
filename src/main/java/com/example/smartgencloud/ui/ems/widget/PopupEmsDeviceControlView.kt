/*
 * Centered popup with one button per action: setItemBt supplies the actions, setSendActionClick
 * supplies the listener, and onCreate builds the buttons from the list set at that time.
 */
package com.example.smartgencloud.ui.ems.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.EmsStatusInfo
import com.helper.ext.clickNoRepeat
import com.helper.ext.dp2px
import com.helper.ext.getColorExt
import com.lxj.xpopup.core.CenterPopupView

/**
 * The actions of one module as a column of buttons; choosing one tells the ActionClickListener its id.
 */
class PopupEmsDeviceControlView(context: Context) : CenterPopupView(context) {

    interface ActionClickListener {
        fun onActionSelected(actionId: Int)
    }

    private var actions: List<EmsStatusInfo.ActionData> = emptyList()
    private var listener: ActionClickListener? = null

    override fun getImplLayoutId() = R.layout.popup_ems_device_control

    override fun onCreate() {
        val buttons = popupImplView.findViewById<LinearLayout>(R.id.ll_popup_ems_control_bt)
        // The actions are read only here, so setItemBt must run before creation, and an empty list
        // gives no buttons. Each button is 40dp tall with a 12dp top margin, so three actions take
        // 156dp.
        actions.forEach { action ->
            buttons.addView(TextView(context).apply {
                text = action.name
                gravity = Gravity.CENTER
                setTextColor(getColorExt(R.color.white))
                setBackgroundColor(getColorExt(R.color.blue_005))
                // The listener is read at click time, so it may be set after creation; while it is
                // null, a click does nothing.
                clickNoRepeat { listener?.onActionSelected(action.id) }
            }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp2px(40)).apply { topMargin = dp2px(12) })
        }
    }

    fun setItemBt(list: List<EmsStatusInfo.ActionData>) {
        actions = list
    }

    fun setSendActionClick(listener: ActionClickListener) {
        this.listener = listener
    }
}
