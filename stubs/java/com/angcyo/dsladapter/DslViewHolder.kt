// Stand-in for DslAdapter (com.angcyo.dsladapter): DslViewHolder, a row's view holder with typed view look-ups,
// and the library's view helpers.
package com.angcyo.dsladapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The item bound to this row. */
    internal var item: DslAdapterItem? = null

    val context: Context get() = itemView.context

    fun <T : View> v(@IdRes resId: Int): T? = itemView.findViewById(resId)
    fun view(@IdRes resId: Int): View? = v(resId)
    fun tv(@IdRes resId: Int): TextView? = v(resId)
    fun et(@IdRes resId: Int): EditText? = v(resId)
    fun img(@IdRes resId: Int): ImageView? = v(resId)
    fun rv(@IdRes resId: Int): RecyclerView? = v(resId)
}

fun View.visible(value: Boolean = true) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.setWidthHeight(width: Int, height: Int) {
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}

fun View.setBgDrawable(drawable: Drawable?) {
    background = drawable
}
