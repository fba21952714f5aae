/*
 * Calls each MainViewModel request against the CloudTest server and waits until every returned
 * LiveData holds a value. Each value is then serialized back to JSON and compared with what the
 * server holds.
 */
package com.example.smartgencloud.ui.main.viewmodel

import cloud.CloudTest
import com.google.gson.JsonParser
import com.helper.ext.toJson
import org.junit.Assert.assertEquals
import org.junit.Test
import storage.KvStore

class MainViewModelTest : CloudTest() {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh ViewModel.
     */
    private val vm = MainViewModel()

    /**
     * Serializes the bean and parses it back, so it can be compared structurally with the server's
     * JsonElement.
     */
    private fun tree(value: Any?) = JsonParser.parseString(value.toJson())

    @Test
    fun eachCallReturnsWhatTheCloudHolds() {
        KvStore.instance().encode("userToken", "token-1")
        // Each property yields a LiveData. The !! fails the test if none is returned.
        val version = vm.updata!!
        val routes = vm.userRoute!!
        val user = vm.userInfo!!
        val matters = vm.matterList!!
        val company = vm.getCompanyInfo("1")!!
        vm.getDevice("gs2")
        vm.getDeviceList()
        // The requests finish asynchronously, so the test polls until all seven LiveData values
        // are set.
        waitFor { listOf(version, routes, user, matters, company, vm.deviceData, vm.deviceListData).all { it.value != null } }
        assertEquals(server.data["version"], tree(version.value))
        assertEquals(server.data["routes"], tree(routes.value))
        assertEquals(server.data["user"], tree(user.value))
        assertEquals(server.data["companies"].asJsonArray[0], tree(company.value))
        assertEquals("M0002", vm.deviceData.value!!.modemid)
        // The modem ids and the total are paired so a single assertion checks both.
        assertEquals(listOf("M0001", "M0002") to 2, vm.deviceListData.value!!.let { d -> d.list.map { it.modemid } to d.total })
        // status "0": the shares still waiting for the user
        assertEquals(listOf("M0003") to 1, matters.value!!.let { m -> m.list.map { it.modemid } to m.total })
    }
}
