/*
 * Uses the shared RepairListTest steps on the screen listing the signed-in user's own reports.
 * With token-1 stored, the server returns only that user's reports. The test checks the rows, the
 * image addresses and the buttons, and that the withdraw and evaluate actions reach the server and
 * show after a refresh.
 */
package com.example.smartgencloud.ui.mine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import storage.KvStore

class DeviceMyServeActivityTest : RepairListTest() {

    @Test
    fun showsMyReportsOnly() {
        KvStore.instance().encode("userToken", "token-1")
        val a = open(DeviceMyServeActivity::class.java)
        // Two reports here, where the list of all reports holds three.
        assertEquals(2, list(a).adapter!!.itemCount)
        assertEquals(
            listOf(
                "BX0001", "机组名称:Genset A", "联系人:Li", "联系电话:10000000001", "故障图片", "故障图片",
                "故障描述:No start", "处理方案:", "处理结果:", "状态:待受理", "报修时间:2024-05-01 10:00:00"
            ), shown(a, 0)
        )
        // Each stored image value is shown with server.url in front of it.
        assertEquals(listOf(server.url + "uploads/baoxiu/a.jpg", server.url + "uploads/baoxiu/b.jpg"), images(a, 0))
        assertEquals("BX0003", shown(a, 1)[0])
        assertEquals(listOf("撤回"), buttons(a, 0))
        assertEquals(listOf("评价"), buttons(a, 1))
    }

    @Test
    fun withdrawAndEvaluateChangeTheReportsShownAfterRefresh() {
        KvStore.instance().encode("userToken", "token-1")
        val a = open(DeviceMyServeActivity::class.java)
        // No text is typed because this button's popup asks for none.
        press(a, 0, null)
        // held reads from the server, so this waits until the server has recorded the withdrawal
        // of report 1.
        until { held(1, "status") == "5" }
        // The second row on this screen is report 3.
        press(a, 1, "Quick fix")
        until { held(3, "status") == "4" }
        assertEquals("Quick fix", held(3, "pingjia"))
        pullToRefresh(a)
        // The status sits at index 9 in one row and index 7 in the other, because the two reports
        // have different numbers of detail rows.
        assertEquals("状态:已取消", shown(a, 0)[9])
        assertEquals("状态:已评价", shown(a, 1)[7])
        // Once handled, neither report shows its button strip.
        assertNull(buttons(a, 0))
        assertNull(buttons(a, 1))
    }
}
