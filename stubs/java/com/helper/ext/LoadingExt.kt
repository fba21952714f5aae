// Stand-in for the MVVM helper library (com.helper): the loading dialog of a screen.
package com.helper.ext

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.util.WeakHashMap

object LoadingExt {
    private class Loading(val dialog: Dialog, val message: TextView)

    private val dialogs = WeakHashMap<Activity, Loading>()

    /** Shows the loading dialog of [activity] with [message] (or sets its message if it shows). */
    fun showLoadingExt(activity: Activity, message: String) {
        if (activity.isFinishing) return
        val loading = dialogs.getOrPut(activity) {
            val padding = dp2px(20)
            val text = TextView(activity).apply {
                setPadding(padding / 2, 0, 0, 0)
                setTextColor(Color.DKGRAY)
            }
            val content = LinearLayout(activity).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setBackgroundColor(Color.WHITE)
                addView(ProgressBar(activity))
                addView(text)
            }
            Loading(Dialog(activity).apply { setContentView(content); setCancelable(false) }, text)
        }
        loading.message.text = message
        if (!loading.dialog.isShowing) loading.dialog.show()
    }

    fun dismissLoadingExt(activity: Activity) {
        dialogs.remove(activity)?.dialog?.dismiss()
    }
}
