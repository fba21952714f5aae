// Stand-in for the MVVM helper library (com.helper): toasts. The success and error toasts are text
// on a green or red ground.
package com.helper.ext

import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import com.helper.base.AppHelper

fun showToast(msg: String) {
    Toast.makeText(AppHelper.appContext(), msg, Toast.LENGTH_SHORT).show()
}

fun showSuccessToast(msg: String) = colouredToast(msg, Color.parseColor("#2E7D32"))

fun showErrorToast(msg: String) = colouredToast(msg, Color.parseColor("#C62828"))

@Suppress("DEPRECATION")
private fun colouredToast(msg: String, background: Int) {
    val context = AppHelper.appContext()
    val padding = dp2px(12)
    val text = TextView(context).apply {
        text = msg
        setTextColor(Color.WHITE)
        setBackgroundColor(background)
        setPadding(padding, padding / 2, padding, padding / 2)
    }
    Toast(context).apply {
        view = text
        duration = Toast.LENGTH_SHORT
    }.show()
}
