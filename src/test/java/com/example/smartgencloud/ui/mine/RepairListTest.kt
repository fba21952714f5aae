/*
 * Holds the shared steps for the two repair-list tests, built on CloudTest's server and waitFor.
 * open waits until rows arrive or the empty state shows. row scrolls a report into view so that
 * shown, images and buttons can read its bound views. press drives the report's popup, held reads
 * the result back from the server, and pullToRefresh reloads what the screen shows. The steps
 * drive the main looper themselves, so tests call them one after another.
 */
package com.example.smartgencloud.ui.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudTest
import com.angcyo.dsladapter.DslAdapter
import com.drake.brv.PageRefreshLayout
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.widget.item.SublistImageItem
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the two repair list screens: open, read a report's rows and buttons, answer a popup. */
abstract class RepairListTest : CloudTest() {
    /**
     * Both finders use !!, so a missing view fails at once with a NullPointerException.
     */
    fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!
    fun <V : View> Activity.find(id: Int): V = findViewById<V>(id)!!

    /** Runs the main looper, its clock moving (for the refresh layout's animations), until [done] holds. */
    fun until(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * The wait ends when rows are present or the list is hidden for the empty state, so callers
     * always get a screen that has finished loading.
     */
    fun <A : Activity> open(cls: Class<A>): A = Robolectric.buildActivity(cls).setup().get().also { a ->
        until { list(a).adapter!!.itemCount > 0 || list(a).visibility == View.GONE }
    }

    fun list(a: Activity): RecyclerView = a.find(R.id.brv_recy_item)

    fun refreshLayout(a: Activity): PageRefreshLayout = a.find(R.id.brv_smart_refresh)

    /** The shown row of the report at [position] (scrolled to). */
    fun row(a: Activity, position: Int): View {
        // Scrolling makes the list bind the row, and the 50 ms idle lets layout run. Without them
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list(a).scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list(a).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The report's order number and its detail rows as "title:content" (an image row shows its title only). */
    fun shown(a: Activity, position: Int): List<String> {
        val r = row(a, position)
        val details = r.find<RecyclerView>(R.id.brv_item_detail_list)
        // The report's title comes first. Each detail child that has an image-title view counts as
        // an image row, and every other child is read as "title:content".
        return listOf(r.find<TextView>(R.id.tv_item_detail_title).text.toString()) + (0 until details.childCount).map { i ->
            val v = details.getChildAt(i)
            v.findViewById<TextView>(R.id.tv_item_image_title)?.text?.toString()
                ?: "${v.find<TextView>(R.id.tv_item_review_title).text}:${v.find<TextView>(R.id.tv_item_review_content).text}"
        }
    }

    /**
     * Reads the adapter's items rather than the views, so every image item is found, even ones not
     * laid out, along with its setValue.
     */
    fun images(a: Activity, position: Int): List<String> =
        (row(a, position).find<RecyclerView>(R.id.brv_item_detail_list).adapter as DslAdapter)
            .dataItems.filterIsInstance<SublistImageItem>().map { it.setValue }

    /** The words of the report's buttons, or null when its button strip is hidden. */
    fun buttons(a: Activity, position: Int): List<String>? {
        val strip = row(a, position).find<RecyclerView>(R.id.brv_item_detail_botton)
        // Returning null for a hidden strip lets tests tell "no buttons shown" apart from an empty
        // list.
        if (strip.visibility != View.VISIBLE) return null
        return (0 until strip.childCount).map { strip.getChildAt(it).find<TextView>(R.id.tv_detail_item_more).text.toString() }
    }

    /** Clicks the report's first button, types [input] (when the popup asks) and confirms. */
    fun press(a: Activity, position: Int, input: String?) {
        // Always the report's first button.
        row(a, position).find<RecyclerView>(R.id.brv_item_detail_botton).getChildAt(0)
            .find<TextView>(R.id.tv_detail_item_more).performClick()
        // A null input skips typing, for popups with no input field. The ids come from the XPopup
        // library's layouts.
        input?.let { a.find<EditText>(com.lxj.xpopup.R.id.et_input).setText(it) }
        a.find<View>(com.lxj.xpopup.R.id.tv_confirm).performClick()
    }

    /** Field [key] of report [id] as the server holds it. */
    fun held(id: Int, key: String): String? =
        server.data.getAsJsonArray("baoxiu").first { it.asJsonObject["id"].asInt == id }.asJsonObject[key]?.takeIf { !it.isJsonNull }?.asString

    /** Pulls the list down to refresh and waits until the refresh has finished. */
    fun pullToRefresh(a: Activity) {
        // autoRefresh starts the pull-down animation and the reload. The wait ends once the layout
        // is back at rest.
        refreshLayout(a).autoRefresh()
        until { refreshLayout(a).state == RefreshState.None }
    }
}
