// Stand-in for the app's MVVM helper library: holds the application context (set by the Application).
package com.helper.base

import android.content.Context

object AppContextHolder {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = context
}
