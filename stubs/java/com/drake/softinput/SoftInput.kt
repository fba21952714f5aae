// Stand-in for SoftInput (com.drake.softinput): setWindowSoftInput keeps the given view above the soft keyboard.
// Here the window is resized for the keyboard (adjustResize), which keeps [float] (and any view) above it.
package com.drake.softinput

import android.app.Activity
import android.view.View
import android.view.WindowManager

@Suppress("UNUSED_PARAMETER")
fun Activity.setWindowSoftInput(float: View? = null, setPadding: Boolean = false) {
    // Ignores both arguments; SoftInput itself moves float above the keyboard.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
