// Stand-in for the MVVM helper library (com.helper): the application as a whole.
package com.helper.ext

import android.content.Context
import com.helper.base.AppHelper

object AppExt {
    fun getAppPackageName(context: Context): String = context.packageName

    /** Leaves the app: closes every open screen. */
    fun exitApp() {
        AppHelper.activities.toList().forEach { it.finish() }
    }
}
