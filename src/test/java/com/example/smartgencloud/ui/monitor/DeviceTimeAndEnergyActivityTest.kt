/*
 * Opens the running-time and energy screen with an EmsToke token stored and checks how it pages
 * through the server's runningTime data, 20 rows at a time. It also checks the text of the empty
 * and failed states, and that a failed next page keeps the rows already shown and is asked for
 * again later. The paging state is read from SmartRefreshLayout's private fields by reflection,
 * after the looper has run long enough for its animations to finish.
 */
package com.example.smartgencloud.ui.monitor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cloud.CloudTest
import com.example.smartgencloud.R
import com.drake.brv.BindingAdapter
import com.example.smartgencloud.data.response.DeviceInfoTimeEnergyBean.TimeEnergyBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import storage.KvStore

class DeviceTimeAndEnergyActivityTest : CloudTest() {
    /**
     * Stores the given token, so a null stores null, which makes the server answer "token is
     * required".
     */
    private fun open(token: String? = "t-1"): DeviceTimeAndEnergyActivity {
        KvStore.instance().encode("EmsToke", token)
        return Robolectric.buildActivity(DeviceTimeAndEnergyActivity::class.java).setup().get()
    }

    /**
     * Reads a private field of SmartRefreshLayout by name from the screen's bound refresh layout.
     * It breaks if the library renames that field.
     */
    private fun DeviceTimeAndEnergyActivity.field(name: String): Any? =
        SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(mBind.brvSmartRefresh)

    /**
     * Runs the looper for 1 s first so that the footer's animation has ended before
     * mFooterNoMoreData is read.
     */
    private fun DeviceTimeAndEnergyActivity.noMore(): Boolean {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        return field("mFooterNoMoreData") as Boolean
    }

    /** Load-more as a pull-up starts it, once the last one has settled: the footer animates into loading, then asks. */
    private fun DeviceTimeAndEnergyActivity.pullUp() {
        // The first idle lets the previous load settle. The second lets the footer animate into
        // loading and send the request.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        mBind.brvSmartRefresh.autoLoadMore()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /**
     * The state text is taken as the second child of the list's parent. The cast fails if that
     * layout changes.
     */
    private fun DeviceTimeAndEnergyActivity.state() =
        (mBind.brvRecyItem.parent as ViewGroup).getChildAt(1) as TextView

    @Test
    fun pagesOfTwentyUntilTheLastPage() {
        val a = open()
        val list = a.mBind.brvRecyItem
        waitFor { list.adapter!!.itemCount == 20 }
        // server.last holds the parameters of the latest request: page 1 with limit 20.
        assertEquals(listOf("1", "20"), listOf(server.last!!["page"], server.last!!["limit"]))
        // Waits for layout so that row 0 has a bound view holder.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("2024-01-01", "1 h", "10 kWh"), listOf(R.id.tv_time_energy_date, R.id.tv_time_energy_runtime, R.id.tv_time_energy_energy)
            .map { first.findViewById<TextView>(it).text.toString() })
        assertEquals(false, a.noMore())
        (a.field("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(a.mBind.brvSmartRefresh)
        // Page 2 adds one row, after which no further data is reported.
        waitFor { list.adapter!!.itemCount == 21 }
        assertEquals("2", server.last!!["page"])
        assertEquals(true, a.noMore())
    }

    @Test
    fun anEmptyListShowsTheEmptyState() {
        server.data.add("runningTime", JsonArray())
        val a = open()
        waitFor { a.state().visibility == View.VISIBLE }
        // The empty state's text is shown in place of the hidden list.
        assertEquals("暂无数据", a.state().text.toString())
        assertEquals(View.GONE, a.mBind.brvRecyItem.visibility)
    }

    @Test
    fun aFailureToastsAndShowsTheErrorStateUntilRowsAreShown() {
        // A null token makes the first page fail.
        val a = open(token = null)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("token is required", ShadowToast.getTextOfLatestToast())
        assertEquals("加载失败", a.state().text.toString())
        // a failed next page keeps page 1's rows on screen, and the next load-more asks for that page again
        ShadowToast.reset()
        // 45 rows labelled "day n" split into pages of 20, 20 and 5.
        server.data.add("runningTime", JsonArray().apply { (1..45).forEach { add(JsonObject().apply { addProperty("date", "day $it") }) } })
        val b = open()
        waitFor { b.mBind.brvRecyItem.adapter!!.itemCount == 20 }
        // Clearing the token makes the next page request fail.
        KvStore.instance().encode("EmsToke", null as String?)
        b.pullUp()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // After the failure, the page 1 rows stay visible and the error state stays hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.mBind.brvRecyItem.visibility, b.state().visibility))
        assertEquals(20, b.mBind.brvRecyItem.adapter!!.itemCount)
        KvStore.instance().encode("EmsToke", "t-1")
        b.pullUp()
        // Reaching 40 rows, with page "2" requested, shows that the failed page was asked for
        // again rather than skipped.
        waitFor { b.mBind.brvRecyItem.adapter!!.itemCount == 40 }
        assertEquals("2", server.last!!["page"])
        // The rows keep their order, day 1 to day 40, with no duplicates.
        assertEquals((1..40).map { "day $it" }, (b.mBind.brvRecyItem.adapter as BindingAdapter).models!!.map { (it as TimeEnergyBean).date })
    }
}
