// Stand-in for the MVVM helper library (com.helper): the application context and the open screens.
package com.helper.base

import android.app.Activity
import android.content.Context

object AppHelper {
    /** The screens that are open (BaseActivity adds and removes itself), oldest first. */
    val activities = mutableListOf<Activity>()

    fun appContext(): Context = AppContextHolder.getContext()
}
