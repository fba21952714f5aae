/*
 * Robolectric tests that render the OneSt, TwoSt and ThreeSt monitor panels through showPanel and
 * check the images, titles, bar colours and visibility each bind produces from stateMap and
 * dataList. Each test builds its item with the states() and values() helpers, keeps the returned
 * row view, and asserts through the title, shows, colour and shown extensions. The load-light
 * checks then call rebind on the same item with a whole new dataList and re-check the same row.
 * Those asserts form a sequence, and each step depends on the values of the bind before it.
 */
package com.example.smartgencloud.ui.monitor.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.widget.MyMonitorLight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so real layouts inflate and drawables resolve on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceMonitorItemStTest {
    /**
     * The expected background of an unlit ThreeSt bar. colour() compares it as an exact colour
     * int, so the panel must set this very value for an off load.
     */
    private val grey = Color.parseColor("#bbbbbb")

    /** The more-list rows of a OneSt panel, in order. */
    private fun View.moreRows() = requireViewById<RecyclerView>(R.id.brv_device_monitor_one).let { more ->
        (0 until more.adapter!!.itemCount).map { more.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun oneStShowsTheLightsOfStateMap() {
        // Only stateMap is set and dataList stays empty, so every light binds with no value. The
        // checks are about which slots appear, their titles and the image shown without a value.
        val row = showPanel(DeviceMonitorItemOneSt().apply {
            // With this moduleName, s104 takes a different image set and a fixed string title
            // instead of its "item s104" text.
            moduleName = "easYgen-3500"
            // s121 and s105 are both present, and s121 wins the s105 slot. s138 and s135 are not
            // panel lights, so they go to the more-list in stateMap insertion order, which
            // states() keeps.
            stateMap = states("s104", "s105", "s121", "s106", "s111", "s115", "s138", "s135")
        })
        assertEquals(row.context.getString(R.string.device_info_set_three_span), row.title(R.id.mb_monitor_one_st_s104))
        assertTrue(row.shows(R.id.mb_monitor_one_st_s104, R.drawable.ic_device_monitor_st_genset_eas_false))
        // s121 takes over the s105 light: its address and the plain load image
        assertEquals("121", row.requireViewById<MyMonitorLight>(R.id.mb_monitor_one_st_s105).getAdd())
        assertTrue(row.shows(R.id.mb_monitor_one_st_s105, R.drawable.ic_device_monitor_st_load_false))
        // lamps titled by their items, in both rows; the others stay hidden
        assertTrue(row.shown(R.id.ll_device_monitor_one_lamp) && row.shown(R.id.ll_device_monitor_one_lamp_two))
        assertEquals("item s115", row.title(R.id.mb_monitor_one_st_s115))
        // s112 is not a key of stateMap, so its light is never made visible.
        assertTrue(!row.shown(R.id.mb_monitor_one_st_s112))
        // the more-list: s138 before s135
        val titles = row.moreRows().map { it.requireViewById<TextView>(R.id.tv_item_device_monitor_more_title).text }
        assertEquals(listOf("item s138", "item s135"), titles)
    }

    @Test
    fun oneStShowsEachValueByItsAddress() {
        val item = DeviceMonitorItemOneSt().apply {
            // s139 has no entry in dataList below, which is what gives the second more-list row
            // its offline image.
            stateMap = states("s104", "s105", "s107", "s106", "s120", "s111", "s138", "s139")
            // The values get the default colour that data() gives them, so every light bar reads
            // as red.
            dataList = values("104=1", "105=0", "107=1", "106=0", "120=1", "111=1", "138=1")
        }
        val row = showPanel(item)
        assertTrue(row.shows(R.id.mb_monitor_one_st_s104, R.drawable.ic_device_monitor_st_genset_true))
        assertEquals(Color.RED, row.colour(R.id.v_monitor_one_st_s104_light))
        assertTrue(row.shows(R.id.mb_monitor_one_st_s111, R.drawable.ic_device_monitor_st_lamp_true))
        // The more-list images are compared by constantState. s138=1 maps to device_state_run, and
        // s139, with no value, maps to device_state_offline.
        val images = row.moreRows().map { it.requireViewById<ImageView>(R.id.iv_item_device_monitor_more_img).drawable.constantState }
        assertEquals(listOf(R.drawable.device_state_run, R.drawable.device_state_offline)
            .map { row.context.getDrawable(it)!!.constantState }, images)

        // the load shows on while s105 or s107 is on, off when both are off
        val load = R.id.mb_monitor_one_st_s105
        // The first bind has 105=0 and 107=1, so the load is on from s107 alone.
        assertTrue(row.shows(load, R.drawable.ic_device_monitor_st_load_true))
        // rebind replaces the whole dataList, so 105=1 with 107=0 shows that s105 alone also
        // lights the load.
        item.rebind { dataList = values("105=1", "107=0") }
        assertTrue(row.shows(load, R.drawable.ic_device_monitor_st_load_true))
        item.rebind { dataList = values("105=0", "107=0") }
        assertTrue(row.shows(load, R.drawable.ic_device_monitor_st_load_false))
    }

    @Test
    fun twoStShowsCompressorAndTwoSourceLights() {
        val item = DeviceMonitorItemTwoSt().apply {
            // s104 and s110 carry the panel's own labels (Compressor, Loaded) rather than the
            // "item" titles that states() gives.
            stateMap = states("s104", "s110", "s128", "s129", "s130", "s131")
            dataList = values("104=1", "110=0", "128=1", "129=0", "130=0", "131=1")
        }
        val row = showPanel(item)
        assertTrue(row.shown(R.id.ll_device_monitor_two_one) && row.shown(R.id.ll_device_monitor_two_two))
        assertEquals("Compressor", row.title(R.id.mb_monitor_two_st_s104))
        assertTrue(row.shows(R.id.mb_monitor_two_st_s104, R.drawable.ic_device_monitor_st_compressor_true))
        assertEquals("Loaded", row.title(R.id.mb_monitor_two_st_s110))
        assertTrue(row.shows(R.id.mb_monitor_two_st_s128, R.drawable.ic_device_monitor_st_light_1source_true))
        // The s130 bar takes the colour of s130's data entry, which is the red default even though
        // its value is 0.
        assertEquals(Color.RED, row.colour(R.id.v_monitor_two_st_s130_light))

        // the load: on when s131 is on after s130 reported off; kept on by s130; off when both are off
        val load = R.id.mb_monitor_two_st_s130
        // Starting state: 130=0 and 131=1, so s131 alone turns the load on.
        assertTrue(row.shows(load, R.drawable.ic_device_monitor_st_load_true))
        item.rebind { dataList = values("130=1", "131=0") }
        assertTrue(row.shows(load, R.drawable.ic_device_monitor_st_load_true))
        item.rebind { dataList = values("130=0", "131=0") }
        assertTrue(row.shows(load, R.drawable.ic_device_monitor_st_load_false))
    }

    @Test
    fun threeStLightsEachLoadFromItsSource() {
        val item = DeviceMonitorItemThreeSt().apply {
            // s133 is both a light and a title row in this layout; it is read through its own
            // TextView instead of title().
            stateMap = states("s128", "s129", "s130", "s131", "s133")
            // 128 is source 1 (on) and 129 is source 2 (off). 130 and 131 are the two load
            // switches, both on.
            dataList = values("128=1", "129=0", "130=1", "131=1")
        }
        val row = showPanel(item)
        val (load1, load2) = R.id.mb_monitor_three_st_s130 to R.id.mb_monitor_three_st_s131
        val (bar1, bar2) = R.id.v_monitor_three_st_s130_light to R.id.v_monitor_three_st_s131_light
        assertTrue(row.shown(R.id.ll_device_monitor_two_three))
        assertEquals("item s128", row.title(R.id.mb_monitor_three_st_s128))
        assertEquals("item s133", row.requireViewById<TextView>(R.id.tv_monitor_three_st_s133_title).text)
        // source 1 and s130 on: load 1 lit; source 2 off: load 2 grey although s131 is on
        assertTrue(row.shows(load1, R.drawable.ic_device_monitor_st_load_true) && row.colour(bar1) == Color.GREEN)
        assertTrue(row.shows(load2, R.drawable.ic_device_monitor_st_load_false) && row.colour(bar2) == grey)

        // the shared s133 on lights both loads from a powered source
        item.rebind { dataList = values("128=1", "130=1", "131=0", "133=1") }
        // Worked case: 128=1, 129 missing, 131=0 and 133=1. Load 2 still lights green, so with
        // s133 on it does not need its own source or switch.
        assertTrue(row.shows(load1, R.drawable.ic_device_monitor_st_load_true))
        assertTrue(row.shows(load2, R.drawable.ic_device_monitor_st_load_true) && row.colour(bar2) == Color.GREEN)

        // source 1 off: load 1 stays grey
        item.rebind { dataList = values("128=0", "130=1") }
        // This rebind drops 131 and 133 as well. Only s130 is on, and without source 1 it leaves
        // load 1 grey.
        assertTrue(row.shows(load1, R.drawable.ic_device_monitor_st_load_false) && row.colour(bar1) == grey)
    }
}
