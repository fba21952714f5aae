/*
 * Shows a centred warning popup with the given text. Its confirm button closes the popup and then
 * runs onConfirm.
 */
package com.example.smartgencloud.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.example.smartgencloud.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The monitor's warning dialog: [text] and a confirm button that closes it and runs [onConfirm].
 */
@SuppressLint("ViewConstructor")
class PopupDeviceMonitorWarningView(context: Context, private val text: String, private val onConfirm: () -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_device_monitor_warning

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_popup_monitor_warning_content).text = text
        findViewById<TextView>(R.id.tv_popup_monitor_warning_confirm).setOnClickListener {
            // Dismiss is called before onConfirm, so the callback runs with the popup already
            // closing.
            dismiss()
            onConfirm()
        }
    }
}
