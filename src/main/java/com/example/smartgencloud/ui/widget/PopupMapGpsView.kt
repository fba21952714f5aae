package com.example.smartgencloud.ui.widget

import android.content.Context
import android.widget.TextView
import com.example.smartgencloud.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells that the location permission is off: confirm runs [onConfirm] (which asks for it), cancel closes.
 */
class PopupMapGpsView(context: Context, private val onConfirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_map_gps

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_popup_gps_cancel)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_popup_gps_confirm)!!.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
