/*
 * Exercises InputViewItem, the adapter row that shows one labelled input, inside a real company
 * add screen. Each test calls rows, which builds items from small config blocks, renders them
 * after the screen's own row and returns each item with its bound view. Assertions then read
 * values through getValue and views through their ids. The inputType field selects the behaviour
 * each test drives: numeric, unit, selection, scan, location, image or date, together with the
 * pop-ups, permission requests and started activities that follow.
 */
package com.example.smartgencloud.ui.device.item

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslViewHolder
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceAddBean
import com.example.smartgencloud.ui.company.CompanyAddActivity
import com.example.smartgencloud.ui.map.MapSelectActivity
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen keeps every rendered row on screen, so each row has a bound view holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InputViewItemTest {
    /**
     * Set by rows. Config blocks run only after it is assigned, which lets a block such as the
     * scan row's use activity.
     */
    private lateinit var activity: CompanyAddActivity
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Runs the main looper a second on (past the click throttles). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Rows of [configs] bound in the company add screen's DslAdapter, after its own row. */
    private fun rows(vararg configs: InputViewItem.() -> Unit): List<Pair<InputViewItem, View>> {
        activity = Robolectric.buildActivity(CompanyAddActivity::class.java).setup().get()
        // context is set before the block runs, so a block may read it.
        val items = configs.map { InputViewItem().apply { context = activity; it() } }
        // The items are added after the screen's own row; idling afterwards lets RecyclerView lay
        // them out.
        activity.inputListItem.render { items.forEach { it() } }
        idle()
        // Position i + 1 is used because the screen's own Company ID row sits at 0; with two
        // configs, the views come from positions 1 and 2.
        return items.mapIndexed { i, item -> item to activity.mBind.brvDeviceAdd.findViewHolderForAdapterPosition(i + 1)!!.itemView }
    }

    private fun View.field() = findViewById<EditText>(R.id.et_input_one_content)!!

    @Test
    fun textRowsShowTheirValueOrHintAndGiveTheTrimmedText() {
        // Five rows, each named for the behaviour the assertions below check for its type code.
        val (text, number, kw, display, readOnly) = rows(
            { inputType = 0; inputText = "Genset 1" },
            { inputType = 4; hit = "Power" },
            { inputType = 6; inputText = "30"; setUnit = "kW" },
            { inputType = 8; inputText = "not shown"; hit = "Shown" },
            { inputType = 10; inputText = "Fixed" },
        )
        assertEquals("Genset 1", text.first.getValue())
        assertEquals("Power", number.second.field().hint.toString())
        assertEquals(InputType.TYPE_CLASS_NUMBER, number.second.field().inputType)
        // getValue drops the spaces around the typed digits, so 12 comes back.
        number.second.field().setText(" 12 ")
        assertEquals("12", number.first.getValue())
        assertEquals("kW", kw.second.findViewById<TextView>(R.id.tv_input_one_unit)!!.text.toString())
        assertEquals("30", kw.first.getValue())
        assertEquals("", display.second.field().text.toString())
        assertEquals("Shown", display.second.field().hint.toString())
        assertEquals("Fixed", readOnly.second.field().text.toString())
        assertFalse(readOnly.second.field().isFocusable)
        // The text -1 reads back as an empty value.
        text.second.field().setText("-1")
        assertEquals("", text.first.getValue())
    }

    @Test
    fun aRecycledHolderShowsItsNewRowPlainAndTheOldRowKeepsItsValue() {
        // Adapter positions: 0 is the screen's own row, 1 the number row, 2 the image row and 3
        // the text row.
        val (number, image, text) = rows({ inputType = 4; hit = "Power" }, { inputType = 7 }, { inputType = 0; hit = "Name" })
        val numberField = number.second.field()
        numberField.setText("12")
        // Binds a given position into the holder that currently shows row, as RecyclerView does
        // when it reuses a holder.
        fun rebind(row: View, position: Int) = activity.inputListItem.onBindViewHolder(activity.mBind.brvDeviceAdd.getChildViewHolder(row) as DslViewHolder, position)
        // as a scroll does: the number row's holder shows the text row, the image row's holder the number row
        rebind(number.second, 3)
        rebind(image.second, 1)
        // The number item keeps 12 although its old holder now shows another row, and the text
        // item still reads empty, so neither takes over the other's field contents.
        assertEquals("12", number.first.getValue())
        assertEquals("", text.first.getValue())
        // The reused field loses the typed 12 and takes the text row's empty text, its Name hint
        // and plain text input.
        assertEquals(listOf("", "Name", InputType.TYPE_CLASS_TEXT), listOf(numberField.text.toString(), numberField.hint, numberField.inputType))
        val imageField = image.second.field()
        // The holder that showed the image row now shows the number row: its image is hidden, the
        // field is back and enabled, and it shows the kept 12 as a number field.
        assertTrue(imageField.isEnabled && imageField.visibility == View.VISIBLE)
        assertEquals(View.GONE, image.second.findViewById<ImageView>(R.id.iv_input_one_img)!!.visibility)
        assertEquals(listOf("12", InputType.TYPE_CLASS_NUMBER), listOf(imageField.text.toString(), imageField.inputType))
    }

    @Test
    fun selectionRowsShowTheMatchingNameAndAPickSetsNameAndId() {
        // Options as id and name pairs: 1 is Diesel, 2 is Gas.
        val list = arrayListOf(DeviceAddBean(1, "Diesel"), DeviceAddBean(2, "Gas"))
        val picked = ArrayList<String>()
        // The matching row starts at id 2, the hinted row has only a hint, the first row has
        // neither, and the drop-down row starts at id 1 with a popup title.
        val (matching, hinted, first, dropDown) = rows(
            { inputType = 1; xplist = list; inputText = "2" },
            { inputType = 1; xplist = list; hit = "Pick one" },
            { inputType = 1; xplist = list },
            { inputType = 3; xplist = list; inputText = "1"; xpTitle = "Fuel" },
        )
        assertEquals("Gas", matching.second.field().text.toString())
        assertEquals("2", matching.first.getValue())
        assertEquals("Pick one", hinted.second.field().hint.toString())
        assertEquals("", hinted.first.getValue())
        // With no inputText and no hint, the row shows the first option and reads its id.
        assertEquals("Diesel", first.second.field().text.toString())
        assertEquals("1", first.first.getValue())

        dropDown.first.setUpdateSelectClickSend(object : InputViewItem.SelectClickListener {
            override fun onSelect(status: Int) {
                // Records the status passed in and the value the item reports at that moment.
                picked += "$status while ${dropDown.first.getValue()}"
            }
        })
        dropDown.second.field().performClick()
        idle()
        assertEquals("Fuel", activity.findViewById<TextView>(R.id.tv_popup_status_title)!!.text.toString())
        // Taps the second option, Gas, in the popup's list.
        activity.findViewById<RecyclerView>(R.id.rv_popup_status)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Gas", dropDown.second.field().text.toString())
        // "2 while 1" shows that the listener gets the picked id before getValue moves from 1 to
        // 2.
        assertEquals(listOf("2 while 1"), picked)
        assertEquals("2", dropDown.first.getValue())
    }

    @Test
    fun scanRowAsksForCameraAndStorageThenStartsTheScan() {
        // The drawable gives the row the right-hand icon that is tapped next.
        val (_, view) = rows({ inputType = 2; hit = "Code"; drawable = activity.getDrawable(R.drawable.ic_device_add_scancode)!! }).single()
        view.findViewById<ImageView>(R.id.iv_input_one_right)!!.performClick()
        idle()
        // Confirms the explanatory popup, after which the storage and camera permissions are
        // requested.
        activity.findViewById<View>(com.lxj.xpopup.R.id.tv_confirm)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), request.requestedPermissions.toList())
        app.grantPermissions(*request.requestedPermissions)
        // An array of zeros means both permissions are granted, because PERMISSION_GRANTED is 0,
        // so the result goes on to start the scanner.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2))
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanKitActivity::class.java.name, scan.intent.component!!.className)
        // The scanner is started for a result with request code 600.
        assertEquals(600, scan.requestCode)
    }

    @Test
    fun locationRowShowsTheGpsPopupUntilAllowedThenOpensTheMap() {
        val (_, view) = rows({ inputType = 5; inputText = "Shanghai" }).single()
        assertEquals("Shanghai", view.field().text.toString())
        // Without location permission, a tap opens the GPS popup and starts nothing.
        view.field().performClick()
        idle()
        assertNotNull(activity.findViewById(R.id.tv_popup_gps_confirm))
        assertEquals(null, app.nextStartedActivity)
        app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Once both location permissions are granted, the same tap opens the map picker directly.
        view.field().performClick()
        assertEquals(MapSelectActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun imageRowPicksCompressesAndCropsThreeToTwo() {
        val (item, view) = rows({ inputType = 7 }).single()
        // An image row shows its image view in place of the text field.
        assertEquals(View.VISIBLE, view.findViewById<ImageView>(R.id.iv_input_one_img)!!.visibility)
        assertEquals(View.GONE, view.field().visibility)
        app.grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        view.performClick()
        // Only the picker's class name is known from the started intent, so the class is loaded by
        // that name in order to build and run the picker here.
        @Suppress("UNCHECKED_CAST")
        val pickerClass = Class.forName(shadowOf(activity).nextStartedActivity.component!!.className) as Class<FragmentActivity>
        val picker = Robolectric.buildActivity(pickerClass).setup().get()
        idle()
        // the user ticks one image and confirms
        val source = File(activity.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64)) }
        // Selects a 64-byte file in the cache directory as one 300 by 300 JPEG in the picker
        // fragment; the complete button then confirms the choice.
        picker.supportFragmentManager.fragments.filterIsInstance<PictureSelectorFragment>().single().confirmSelect(LocalMedia.create().apply {
            id = 1; path = Uri.fromFile(source).toString(); realPath = source.path; mimeType = "image/jpeg"; width = 300; height = 300
        }, false)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select)!!.performClick()
        idle()
        // the crop screen opens for 3:2 and answers with its file
        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(3f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        assertEquals(2f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        val cropped = File(activity.cacheDir, "cropped.jpg").apply { writeBytes(ByteArray(32)) }
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
        val end = System.currentTimeMillis() + 5000
        // The value is not set when receiveResult returns, so the looper is idled in a loop until
        // it is set or five seconds pass.
        while (item.getValue().isEmpty() && System.currentTimeMillis() < end) idle()
        assertEquals(cropped.path, item.getValue())
    }

    @Test
    fun dateRowStartsAtTodayOrItsValueAndThePickerSetsIt() {
        // A date one year ahead, so it differs from today.
        val start = DateEntity.yearOnFuture(1).toString()
        val (empty, given) = rows({ inputType = 9 }, { inputType = 9; inputText = start })
        // A date row without inputText starts at today's date.
        assertEquals(DateEntity.today().toString(), empty.first.getValue())
        assertEquals(start, given.first.getValue())
        given.second.field().performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePicker
        // The picker opens with its wheels on the row's own date.
        assertEquals(start, DateEntity.target(picker.wheelLayout.selectedYear, picker.wheelLayout.selectedMonth, picker.wheelLayout.selectedDay).toString())
        picker.wheelLayout.setDefaultValue(DateEntity.today())
        picker.okView.performClick()
        // Confirming the picker after moving the wheels to today writes today into the row.
        assertEquals(DateEntity.today().toString(), given.first.getValue())
    }
}
