/*
 * Calls each DeviceViewModel request against the cloud server and checks both the LiveData it
 * returns and the server's stored data. result idles the main looper until a LiveData has a value.
 * Failures arrive in requestError, which error reads and then clears so that the next call waits
 * for a fresh failure. Tokens and language stored in KvStore feed the requests that take no
 * arguments.
 */
package com.example.smartgencloud.ui.device.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.net.ApiConfig
import cloud.CloudTest
import com.google.gson.JsonObject
import com.helper.ext.rxHttpRequest
import com.helper.net.LoadStatusEntity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import storage.KvStore

class DeviceViewModelTest : CloudTest() {
    /**
     * Each test gets a fresh view model, because JUnit creates a new instance of the class for
     * each test method.
     */
    private val vm = DeviceViewModel()

    private fun <T> LiveData<T>?.result(): T {
        waitFor { this!!.value != null }
        return this!!.value!!
    }

    /**
     * Rows of one of the server's JSON lists, such as gensets or baoxiu.
     */
    private fun list(key: String) = server.data.getAsJsonArray(key).map { it.asJsonObject }
    /**
     * The genset whose token matches, or null once it has been deleted.
     */
    private fun gs(token: String): JsonObject? = list("gensets").firstOrNull { it["token"].asString == token }
    private fun JsonObject.s(key: String) = this[key].asString

    /**
     * Clearing requestError after reading it stops the next error() from returning the same
     * failure.
     */
    private fun error(): LoadStatusEntity = vm.requestError.result().also { vm.requestError.value = null }

    @Test
    fun addDeviceRepairReportAndDepartmentAreKept() {
        vm.addDevice(mapOf("modemid" to "M0009", "gsname" to "Pump")).result()
        assertEquals("M0009", gs("gs3")!!.s("modemid"))
        vm.addDeviceRepair(mapOf("gsname" to "Pump", "guzhangmiaoshu" to "will not start")).result()
        assertEquals("will not start", list("baoxiu").last().s("guzhangmiaoshu"))
        // departmentid is sent as the number 2 and read back from the server as the string 2.
        vm.setDeviceCompany(mapOf("token" to "gs1", "departmentid" to 2)).result()
        assertEquals("2", gs("gs1")!!.s("departmentid"))
    }

    @Test
    fun editsReachTheServer() {
        vm.setDeviceSubInfo(mapOf("id" to "2", "name" to "Renamed")).result()
        assertEquals("Renamed", list("subUsers")[0].s("name"))
        vm.setEditDeviceInfo(mapOf("token" to "gs1", "modulename" to "C7000")).result()
        assertEquals("C7000", gs("gs1")!!.s("modulename"))
        vm.setMultiSub(mapOf("token" to "gs1,gs2")).result()
        assertEquals("gs1,gs2", list("subscriptions").single().s("token"))
    }

    @Test
    fun modemAndModuleSettingsSendTheStoredTokensAndLanguageAsJson() {
        // deviceToke names the genset and userToken is sent as utoken; the server records the
        // language in the genset's update fields.
        KvStore.instance().apply { encode("deviceToke", "gs1"); encode("userToken", "token-1"); encode("language", "en-us") }
        vm.setDeviceUpdateModem().result()
        // json holds the JSON body of the latest request.
        assertEquals("token-1", server.last!!.json!!["utoken"].asString)
        vm.setDeviceUpdateModule().result()
        assertEquals("en-us", gs("gs1")!!.s("updatesetmodem"))
        assertEquals("en-us", gs("gs1")!!.s("updatesetmodule"))
    }

    @Test
    fun trafficInfoPostsItsMapAsJson() {
        // The server answers with 12.5 used; the delta of 0.0 demands an exact match.
        assertEquals(12.5, vm.getTrafficInfo(mapOf("iccid" to "8986001")).result().used, 0.0)
        assertEquals("8986001", server.last!!.json!!["iccid"].asString)
    }

    @Test
    fun uploadedPhotoBecomesTheDeviceImage() {
        val file = File.createTempFile("pump", ".jpg").apply { writeText("jpeg") }
        val map = mutableMapOf("token" to "gs1")
        vm.uploadDevicePhoto(file, map).result()
        // The upload writes the server's name for the file back into the passed map as gsimg; that
        // name ends with an underscore and the local file name.
        assertTrue(map["gsimg"]!!.endsWith("_" + file.name))
        assertEquals(map["gsimg"], gs("gs1")!!.s("gsimg"))
    }

    @Test
    fun deleteSubDeviceUsesTheStoredToken() {
        // delSubDevice takes no argument and deletes the genset named by the stored deviceToke.
        KvStore.instance().encode("deviceToke", "gs2")
        vm.delSubDevice().result()
        assertEquals(null, gs("gs2"))
    }

    @Test
    fun listsComeFromTheServer() {
        val dept = vm.getDeptList().result()
        assertEquals("Service", dept[0].children[0].name)
        assertEquals(listOf("Sub user", "Sub user 2"), vm.getDeviceSubInfo("gs1").result().list.map { it.name })
        assertEquals(2, vm.getDeviceSubRoleList().result().size)
        // The server returns exactly one track point from the given start time, at latitude 34.8.
        val track = vm.getDeviceTrack(mutableMapOf("token" to "gs1", "start" to "2024-05-02 00:00:00")).result()
        assertEquals(34.8, track.single().lat, 0.0)
    }

    @Test
    fun deviceInfoAndItsUsers() {
        vm.getDeviceInfo("gs2")
        assertEquals("C9310", vm.deviceInfoData.result().modulename)
        vm.getDeviceInfoAndUserAll("gs1")
        assertEquals(listOf("Test user", "Sub user"), vm.deviceUserData.result().map { it.name })
        // The same call that loads the users also fills this field, with gs1's module.
        assertEquals("C6120", vm.deviceInfoData.value!!.modulename)
    }

    @Test
    fun modelsBrandsSeriesAndControlModels() {
        vm.getDeviceModelData()
        assertEquals("Brand B", vm.brandModelData.result()[1].name)
        assertEquals("4G", vm.catModelData.value!![1].name)
        vm.getSeriesList("2")
        assertEquals(listOf("X100"), vm.seriesListData.result().map { it.name })
        vm.getControlModel("1", "11")
        assertEquals(listOf("C6120"), vm.controlModelData.result().map { it.name })
    }

    @Test
    fun failuresCarryTheServerMessageAndTheirOwnPath() {
        vm.addDevice(mapOf("modemid" to ""))
        // Each failure carries the request path and the server's message.
        assertEquals(LoadStatusEntity("genset/add", "modemid is required"), error())
        vm.setDeviceCompany(mapOf("token" to "gs9"))
        assertEquals(LoadStatusEntity("department/adjusting", "no such device"), error())
        KvStore.instance().apply { encode("deviceToke", "gs1"); encode("userToken", "other") }
        vm.setDeviceUpdateModule()
        // A user token other than the one the server expects for gs1 is refused.
        assertEquals(LoadStatusEntity("genset/updatesetmodule", "no permission"), error())
        ApiConfig.baseUrl = "http://127.0.0.1:1/" // nothing listens: both requests of the pair fail
        vm.getDeviceModelData()
        // Only the path is compared, because the message comes from the failed connection;
        // modem/list is the failure reported for the pair.
        assertEquals("modem/list", error().requestCode)
    }

    @Test
    fun withoutLiveDataNothingIsSent() {
        KvStore.instance().encode("deviceToke", "gs2")
        // Both the delete request and the add request are started without a LiveData to receive
        // them.
        vm.rxHttpRequest(DelSubDeviceCallback)
        vm.rxHttpRequest { AddDeviceCallback(mapOf("modemid" to "M0009")).configureRequest(this) }
        // Gives any request twenty chances to reach the server before checking that nothing
        // changed.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNotNull(gs("gs2"))
        assertEquals(2, list("gensets").size)
    }
}
