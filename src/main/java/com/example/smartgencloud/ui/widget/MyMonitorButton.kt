/*
 * Draws a monitor-panel control as a 40dp image with a 10dp status dot in its top-end corner and
 * its name below. The command string and address are only stored by setAct and setAdd and read
 * back through getAct and getAdd; the view itself never sends anything. The dot starts hidden in
 * the no-status colour. setBtStatus(Boolean) shows or hides it, and setBtStatus(String) recolours
 * it.
 */
package com.example.smartgencloud.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.example.smartgencloud.R
import com.helper.ext.dp2px

/**
 * A control button of the monitor panels: its image and name, the command it sends (act, add) and
 * an optional status dot in the image's corner, coloured by the live value tagged onto it.
 */
class MyMonitorButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val btImg = ImageView(context)
    private val btStatus = View(context)
    private val btName = TextView(context)
    private var act = ""
    private var address = ""

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = dp2px(40)
        // The frame stacks the dot over the image, so the dot sits in the image's corner rather
        // than beside it.
        addView(FrameLayout(context).apply {
            addView(btImg, FrameLayout.LayoutParams(size, size))
            btStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.monitor_status_none))
            btStatus.visibility = GONE
            addView(btStatus, FrameLayout.LayoutParams(dp2px(10), dp2px(10), Gravity.END or Gravity.TOP))
        })
        btName.textSize = 12f
        btName.setTextColor(ContextCompat.getColor(context, R.color.monitor_text))
        addView(btName)
    }

    fun setBtName(name: String) {
        btName.text = name
    }

    fun setBtImg(@DrawableRes id: Int) {
        btImg.setImageResource(id)
    }

    fun setAct(act: String) {
        this.act = act
    }

    fun getAct(): String = act

    fun setAdd(add: String) {
        address = add
    }

    fun getAdd(): String = address

    /** The status dot; its tag holds the address whose value colours it. */
    fun getBtStatus(): View = btStatus

    /** Shows or hides the status dot. */
    fun setBtStatus(show: Boolean) {
        btStatus.visibility = if (show) VISIBLE else GONE
    }

    /** Colours the status dot ("#RRGGBB"). */
    fun setBtStatus(color: String?) {
        // Accepts whatever Color.parseColor does, such as "#FF0000" or "#80FF0000". Null or an
        // unparseable string makes it throw.
        btStatus.setBackgroundColor(Color.parseColor(color))
    }
}
