/*
 * Shows a centred location prompt with cancel and confirm buttons. Both buttons close it, and only
 * confirm then runs onConfirm.
 */
package com.example.smartgencloud.ui.widget

import android.content.Context
import android.view.View
import com.example.smartgencloud.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks the user to grant location (for navigation and picking a place): cancel closes it, confirm
 * closes it and runs [onConfirm], which asks for the permissions.
 */
class PopupMapGpsView(context: Context, private val onConfirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_map_gps

    override fun onCreate() {
        // Both buttons are looked up in popupImplView, the content inflated from getImplLayoutId.
        popupImplView.findViewById<View>(R.id.tv_popup_gps_cancel).setOnClickListener { dismiss() }
        popupImplView.findViewById<View>(R.id.tv_popup_gps_confirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
