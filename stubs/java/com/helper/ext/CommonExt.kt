// Stand-in for the MVVM helper library (com.helper): JSON, comparisons, logging and starting screens.
package com.helper.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.helper.base.AppHelper

val gson: Gson = Gson()

fun Any?.toJson(): String = gson.toJson(this)

fun isSame(a: Any?, b: Any?): Boolean = a == b

/** Whether [value] has every bit of the mask [bit] set (hasBit(3, 2) is true, hasBit(1, 2) false). */
fun hasBit(value: Int, bit: Int): Boolean = value and bit == bit

/** Logs this value (its toString) at debug level. */
fun Any?.logD(tag: String = "SmartGenCloud") {
    Log.d(tag, toString())
}

/** Opens the screen [clz] with [bundle] as its extras. */
fun toStartActivity(clz: Class<*>, bundle: Bundle? = null) {
    val context = AppHelper.appContext()
    val intent = Intent(context, clz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (bundle != null) intent.putExtras(bundle)
    context.startActivity(intent)
}

fun finishPage(activity: Activity) {
    activity.finish()
}
