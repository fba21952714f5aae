/*
 * Draws one status light of a monitor panel as a 36dp image above a 12sp title and keeps the
 * device address it stands for. Callers change the image and title as values arrive and use getAdd
 * to find the light that matches an address. The view holds no other state.
 */
package com.example.smartgencloud.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.example.smartgencloud.R
import com.helper.ext.dp2px

/**
 * A status light of the monitor panels: the state image above its title. The device address it
 * shows is kept with setAdd, so the live values can be matched to it (getAdd).
 */
class MyMonitorLight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val stImg = ImageView(context)
    private val stTitle = TextView(context)
    /**
     * Empty until setAdd is called.
     */
    private var address = ""

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(stImg, LayoutParams(dp2px(36), dp2px(36)))
        stTitle.textSize = 12f
        stTitle.setTextColor(ContextCompat.getColor(context, R.color.monitor_text))
        addView(stTitle)
    }

    fun setStImg(@DrawableRes id: Int) {
        stImg.setImageResource(id)
    }

    fun setStTitle(title: String) {
        stTitle.text = title
    }

    fun setAdd(add: String) {
        address = add
    }

    fun getAdd(): String = address
}
