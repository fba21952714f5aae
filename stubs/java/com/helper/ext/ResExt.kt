// Stand-in for the MVVM helper library (com.helper): resources read through the application context.
package com.helper.ext

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.helper.base.AppHelper

fun getStringExt(id: Int): String = AppHelper.appContext().getString(id)

fun getColorExt(id: Int): Int = ContextCompat.getColor(AppHelper.appContext(), id)

fun getDrawableExt(id: Int): Drawable? = ContextCompat.getDrawable(AppHelper.appContext(), id)

/** dp to pixels of this screen, rounded: 0.5.dp is 1 at density 1. */
val Number.dp: Int get() = dp2px(this)

fun dp2px(dpValue: Number): Int =
    Math.round(dpValue.toFloat() * AppHelper.appContext().resources.displayMetrics.density)
