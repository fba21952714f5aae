package com.example.smartgencloud.ui.mine

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class DeviceServeListActivityTest : RepairListTest() {

    @Test
    fun showsReportsWithTheirDetailRowsInOrder() {
        val a = open(DeviceServeListActivity::class.java)
        assertEquals(3, list(a).adapter!!.itemCount)
        assertEquals(
            listOf(
                "BX0001", "机组名称:Genset A", "联系人:Li", "联系电话:10000000001", "故障图片", "故障图片",
                "故障描述:No start", "处理方案:", "处理结果:", "状态:", "报修时间:2024-05-01 10:00:00"
            ), shown(a, 0)
        )
        assertEquals(listOf(server.url + "uploads/baoxiu/a.jpg", server.url + "uploads/baoxiu/b.jpg"), images(a, 0))
        // a blank image value adds no image row
        assertEquals(listOf("BX0002", "机组名称:Genset B", "联系人:Wang", "联系电话:10000000002", "故障描述:Low oil",
            "处理方案:Top up", "处理结果:", "状态:服务中", "报修时间:2024-05-02 10:00:00"), shown(a, 1))
        assertEquals(listOf("接单"), buttons(a, 0))
        assertEquals(listOf("完成"), buttons(a, 1))
        assertNull(buttons(a, 2))
    }

    @Test
    fun acceptThenCompleteChangesTheReportShownAfterRefresh() {
        val a = open(DeviceServeListActivity::class.java)
        press(a, 0, "Replace plug")
        waitFor { status(1) == 2 }
        assertEquals(mapOf("id" to "1", "type" to "3", "chulifangan" to "Replace plug"), server.last!!.params)
        pullToRefresh(a)
        assertEquals("状态:服务中", shown(a, 0)[9])
        assertEquals(listOf("完成"), buttons(a, 0))

        press(a, 0, "Done")
        waitFor { status(1) == 3 }
        assertEquals(mapOf("id" to "1", "type" to "4", "chulijieguo" to "Done"), server.last!!.params)
        pullToRefresh(a)
        assertEquals(listOf("处理方案:Replace plug", "处理结果:Done", "状态:已完成"), shown(a, 0).subList(7, 10))
        assertNull(buttons(a, 0))
    }

    @Test
    fun anEmptySolutionIsRefusedAndTheReportStays() {
        val a = open(DeviceServeListActivity::class.java)
        press(a, 0, "")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("chulifangan is required", ShadowToast.getTextOfLatestToast())
        assertEquals(1, status(1))
    }

    @Test
    fun pagesWhileIndexIsBelowTheTotalOver20() {
        val reports = server.data.getAsJsonArray("baoxiu")
        (4..21).forEach { n -> reports.add(reports[2].deepCopy().apply { addProperty("id", n); addProperty("order", "BX%04d".format(n)) }) }
        val a = open(DeviceServeListActivity::class.java)
        assertEquals(20, list(a).adapter!!.itemCount)
        refreshLayout(a).autoLoadMore()
        waitFor { list(a).adapter!!.itemCount == 21 }
        assertEquals("2", server.last!!["page"])
        assertEquals("20", server.last!!["limit"])
        assertEquals(true, refreshLayout(a).isNoMoreData())
    }

    @Test
    fun noReportsShowsTheEmptyState() {
        server.data.add("baoxiu", com.google.gson.JsonArray())
        val a = open(DeviceServeListActivity::class.java)
        assertEquals(View.GONE, list(a).visibility)
    }
}
