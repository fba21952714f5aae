// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): DatePicker, a dialog at the bottom of the
// screen with cancel / OK over a DateWheelLayout; OK hands the selected date to the pick listener.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

class DatePicker(activity: Activity) : Dialog(activity) {
    private val density = activity.resources.displayMetrics.density
    val cancelView = TextView(activity).apply { setText(android.R.string.cancel) }
    val okView = TextView(activity).apply { setText(android.R.string.ok) }
    val headerView: View = LinearLayout(activity).apply {
        val pad = (16 * density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        addView(cancelView)
        addView(View(activity), LinearLayout.LayoutParams(0, 1, 1f))
        addView(okView)
    }
    val topLineView = View(activity).apply { setBackgroundColor(Color.LTGRAY) }
    val wheelLayout = DateWheelLayout(activity)
    val bodyView: View = FrameLayout(activity).apply { addView(wheelLayout) }
    private var listener: OnDatePickedListener? = null

    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(headerView)
            addView(topLineView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            addView(bodyView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancelView.setOnClickListener { dismiss() }
        okView.setOnClickListener {
            listener?.onDatePicked(wheelLayout.selectedYear, wheelLayout.selectedMonth, wheelLayout.selectedDay)
            dismiss()
        }
    }

    /** Height of the wheels' area, in dp. */
    fun setBodyHeight(height: Int) {
        bodyView.layoutParams = bodyView.layoutParams.apply { this.height = (height * density).toInt() }
    }

    fun setOnDatePickedListener(listener: OnDatePickedListener) {
        this.listener = listener
    }
}
