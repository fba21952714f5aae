// Stand-in for the MVVM helper library (com.helper): view visibility and click helpers.
package com.helper.ext

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

private val lastClicks = WeakHashMap<View, Long>()

/** A click listener that ignores the clicks on this view that come within [interval] ms of the last one it ran. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[it]
        if (last == null || now - last >= interval) {
            lastClicks[it] = now
            action(it)
        }
    }
}
