/*
 * Builds a bubble popup menu from a list of strings: each string becomes an inflated text row,
 * added in list order. Tapping a row closes the bubble and reports that row's index. The listener
 * is optional; with none set, a tap only closes the bubble.
 */
package com.example.smartgencloud.ui.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.example.smartgencloud.R
import com.lxj.xpopup.core.BubbleAttachPopupView

/**
 * The bubble menu of the remote maintenance screens: one row per entry of [list]; a tap closes the
 * bubble and tells the OnItemClickListener the row's position.
 */
class PopupDeviceRemoteListView(private val list: List<String>, context: Context) : BubbleAttachPopupView(context) {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnClick(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getImplLayoutId() = R.layout.popup_device_remote_list

    override fun onCreate() {
        super.onCreate()
        val rows = findViewById<LinearLayout>(R.id.ll_popup_remote_list)
        // Each row captures its index in list, so callers can look the choice up in the same list
        // they passed.
        list.forEachIndexed { position, text ->
            val row = View.inflate(context, R.layout.item_popup_device_remote_list, null) as TextView
            row.text = text
            row.setOnClickListener {
                dismiss()
                listener?.onItemClick(position)
            }
            rows.addView(row)
        }
    }
}
