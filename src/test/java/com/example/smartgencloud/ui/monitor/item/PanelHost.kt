/*
 * Shared helpers for the monitor item tests. showPanel hosts one DslAdapterItem as the only row of
 * a real RecyclerView inside a Robolectric activity. The builders make the UtilBean and DataBean
 * inputs an item binds, and the View extensions read what a bound row shows. Every entry point
 * idles the main looper before it returns, so layout and binding have finished when a test
 * asserts.
 */
package com.example.smartgencloud.ui.monitor.item

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.example.smartgencloud.data.response.DeviceMonitorStatusDataBean
import com.example.smartgencloud.data.response.DeviceMonitorStatusInfoBean
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows [item] as a monitor screen would: one row of a DslAdapter on a RecyclerView. Returns the row. */
fun showPanel(item: DslAdapterItem): View {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // With no item animator, change notifications apply without running animations over the row.
    val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
    activity.setContentView(list)
    list.adapter = DslAdapter().apply { render { item() } }
    shadowOf(Looper.getMainLooper()).idle()
    // The adapter renders only this item, so child 0 is its row.
    return list.getChildAt(0)
}

/** Changes this item with [change] and binds it again, as the screen does when new values arrive. */
fun <T : DslAdapterItem> T.rebind(change: T.() -> Unit) {
    change()
    // Notifies the adapter so the item binds again into its current view holder.
    updateAdapterItem()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * act defaults to empty because stateMap entries carry only an item text and an address.
 */
fun util(item: String, add: String, act: String = "") = DeviceMonitorStatusInfoBean.UtilBean(item, add, act)

/** A stateMap of [keys], each titled "item <key>" at the address of its number ("s104" at "104"). */
fun states(vararg keys: String) = keys.associateWith { util("item $it", it.drop(1)) }.toMutableMap()
/**
 * The colour defaults to "#FF0000", which the tests read back as Color.RED.
 */
fun data(add: String, value: String, color: String = "#FF0000") = DeviceMonitorStatusDataBean.DataBean(add, value, color)

/** A dataList of "address=value" entries. */
fun values(vararg entries: String) = entries.mapTo(ArrayList()) { data(it.substringBefore('='), it.substringAfter('=')) }

/** The title of the light or button [id] in this row. */
fun View.title(id: Int) = ((requireViewById<ViewGroup>(id)).getChildAt(1) as TextView).text.toString()

/** Whether the light or button [id] in this row shows [drawable] (its image is its first view). */
fun View.shows(id: Int, drawable: Int): Boolean {
    var image = requireViewById<View>(id)
    // Walks down first children until it reaches an ImageView. It throws ClassCastException if it
    // meets a leaf that is not an image.
    while (image !is ImageView) image = (image as ViewGroup).getChildAt(0)
    // Compares constantState, because getDrawable returns a new instance each time while loads of
    // the same resource share one state.
    return image.drawable.constantState == context.getDrawable(drawable)!!.constantState
}

/**
 * Id 0 means this view itself. The background must be a ColorDrawable, or the cast throws.
 */
fun View.colour(id: Int = 0) = ((if (id == 0) this else requireViewById<View>(id)).background as ColorDrawable).color
fun View.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE
