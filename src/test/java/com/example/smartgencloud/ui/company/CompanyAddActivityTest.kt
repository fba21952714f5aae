/*
 * Drives the company add screen against the cloud server. A single Company ID row is filled by
 * typing or by a scan result, and the OK button sends it. The screen then either closes with a
 * success toast or stays and shows the server's error text. Each test opens a fresh activity, and
 * submit waits past the button's click guard before every tap.
 */
package com.example.smartgencloud.ui.company

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.angcyo.dsladapter.findItemByTag
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.device.item.InputViewItem
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.ml.scan.HmsScan
import cloud.CloudTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CompanyAddActivityTest : CloudTest() {
    /**
     * Idling after setup lets the adapter bind its row, so the row can be found at position 0.
     */
    private fun open() = Robolectric.buildActivity(CompanyAddActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private val CompanyAddActivity.row get() = mBind.brvDeviceAdd.findViewHolderForAdapterPosition(0)!!.itemView

    private fun CompanyAddActivity.submit() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's repeat guard
        mBind.tvDeviceAddOk.performClick()
    }

    @Test
    fun typedIdJoinsTheCompanyAndCloses() {
        val activity = open()
        assertEquals(1, activity.inputListItem.adapterItems.size)
        assertEquals("Company ID", activity.row.findViewById<android.widget.TextView>(R.id.tv_input_one_title)!!.text.toString())
        activity.row.findViewById<EditText>(R.id.et_input_one_content)!!.setText("1")
        activity.submit()
        waitFor { activity.isFinishing }
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        // The server keeps each accepted application in its userapply list; a single entry with
        // cId 1 proves that the typed value was sent.
        assertEquals("1", server.data["userapply"].asJsonArray.single().asJsonObject["cId"].asString)
    }

    @Test
    fun emptyOrUnknownIdShowsTheServersErrorAndStays() {
        val activity = open()
        // Submitting before anything is typed sends an empty value, which the server rejects.
        activity.submit()
        waitFor { ShadowToast.shownToastCount() == 1 }
        assertEquals("cId is required", ShadowToast.getTextOfLatestToast())
        activity.row.findViewById<EditText>(R.id.et_input_one_content)!!.setText("42")
        activity.submit()
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("no company with id 42", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Neither failed request added an application.
        assertEquals(0, server.data["userapply"].asJsonArray.size())
    }

    @Test
    fun scannedIdFillsTheRowAndIsSent() {
        val activity = open()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        activity.row.findViewById<android.view.View>(R.id.iv_input_one_right)!!.performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanKitActivity::class.java.name, scan.intent.component!!.className)
        // Answers the scan request as the scanner would, with an HmsScan carrying the text 1 under
        // SCAN_RESULT.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", HmsScan("1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", (activity.inputListItem.adapterItems.findItemByTag("cId") as InputViewItem).getValue())
        activity.submit()
        waitFor { activity.isFinishing }
        // The latest request the server received carried cId 1.
        assertEquals("1", server.last!!["cId"])
    }
}
