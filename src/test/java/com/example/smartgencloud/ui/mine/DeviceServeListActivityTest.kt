/*
 * Uses the shared RepairListTest steps on the screen listing every report, with no token stored.
 * The tests check the rows and buttons of each status, the accept-then-complete flow as the server
 * records it and shows it after refresh, and the server refusing an empty solution. They also
 * check paging at 20 per page and the empty state.
 */
package com.example.smartgencloud.ui.mine

import android.view.View
import com.google.gson.JsonArray
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class DeviceServeListActivityTest : RepairListTest() {

    @Test
    fun showsReportsWithTheirDetailRowsInOrder() {
        val a = open(DeviceServeListActivity::class.java)
        // With no token stored, all three reports come back.
        assertEquals(3, list(a).adapter!!.itemCount)
        assertEquals(
            listOf(
                "BX0001", "机组名称:Genset A", "联系人:Li", "联系电话:10000000001", "故障图片", "故障图片",
                "故障描述:No start", "处理方案:", "处理结果:", "状态:待受理", "报修时间:2024-05-01 10:00:00"
            ), shown(a, 0)
        )
        assertEquals(listOf(server.url + "uploads/baoxiu/a.jpg", server.url + "uploads/baoxiu/b.jpg"), images(a, 0))
        // a blank image value adds no image row
        assertEquals(listOf("BX0002", "机组名称:Genset B", "联系人:Wang", "联系电话:10000000002", "故障描述:Low oil",
            "处理方案:Top up", "处理结果:", "状态:服务中", "报修时间:2024-05-02 10:00:00"), shown(a, 1))
        assertEquals(listOf("接单"), buttons(a, 0))
        assertEquals(listOf("完成"), buttons(a, 1))
        // The third report's button strip is hidden, so null is returned.
        assertNull(buttons(a, 2))
    }

    @Test
    fun acceptThenCompleteChangesTheReportShownAfterRefresh() {
        val a = open(DeviceServeListActivity::class.java)
        // The first button's popup asks for the text that the server stores as chulifangan.
        press(a, 0, "Replace plug")
        until { held(1, "status") == "2" }
        assertEquals("Replace plug", held(1, "chulifangan"))
        // The list shows the server's change only after a refresh.
        pullToRefresh(a)
        assertEquals("状态:服务中", shown(a, 0)[9])
        assertEquals(listOf("完成"), buttons(a, 0))

        press(a, 0, "Done")
        until { held(1, "status") == "3" }
        pullToRefresh(a)
        // Indices 7 to 9 are the solution, result and status rows of a report with two image rows.
        assertEquals(listOf("处理方案:Replace plug", "处理结果:Done", "状态:已完成"), shown(a, 0).subList(7, 10))
        assertNull(buttons(a, 0))
    }

    @Test
    fun anEmptySolutionIsRefusedAndTheReportStays() {
        val a = open(DeviceServeListActivity::class.java)
        // An empty input is still sent. The server's refusal is shown as a toast, and report 1
        // keeps status "1".
        press(a, 0, "")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("chulifangan is required", ShadowToast.getTextOfLatestToast())
        assertEquals("1", held(1, "status"))
    }

    @Test
    fun pagesWhileIndexIsBelowTheTotalOver20() {
        val reports = server.data.getAsJsonArray("baoxiu")
        (4..21).forEach { n -> reports.add(reports[2].deepCopy().asJsonObject.apply { addProperty("id", n); addProperty("order", "BX%04d".format(n)) }) }
        val a = open(DeviceServeListActivity::class.java)
        // The first page holds 20 of the 21 reports.
        assertEquals(20, list(a).adapter!!.itemCount)
        // autoLoadMore returns true here because a further page exists and the load starts.
        assertTrue(refreshLayout(a).autoLoadMore())
        until { list(a).adapter!!.itemCount == 21 && refreshLayout(a).state == RefreshState.None }
        assertEquals("BX0021", shown(a, 20)[0])
        // page 2 of ceil(21 / 20) = 2: no more pages
        assertFalse(refreshLayout(a).autoLoadMore())
    }

    @Test
    fun noReportsShowsTheEmptyState() {
        // Replaces the reports with an empty array before the screen opens.
        server.data.add("baoxiu", JsonArray())
        val a = open(DeviceServeListActivity::class.java)
        // With nothing to show, the list is hidden.
        assertEquals(View.GONE, list(a).visibility)
    }
}
