// Stand-in for XPopup (com.lxj.xpopup.impl): the centred list dialog; tapping a row calls the select listener
// with its position and text, then dismisses.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

open class CenterListPopupView(context: Context) : CenterPopupView(context) {
    var title: CharSequence? = null
    var data: Array<String> = emptyArray()
    var selectListener: OnSelectListener? = null

    override fun getImplLayoutId() = R.layout.xpopup_center_impl_list

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title)!!.apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val list = findViewById<LinearLayout>(R.id.ll_list)!!
        data.forEachIndexed { position, text ->
            val row = View.inflate(context, R.layout.xpopup_adapter_text, null) as TextView
            row.text = text
            row.setOnClickListener {
                selectListener?.onSelect(position, text)
                dismiss()
            }
            list.addView(row)
        }
    }
}
