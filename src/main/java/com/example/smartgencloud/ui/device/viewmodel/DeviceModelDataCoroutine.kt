/*
 * Loads the category and brand model lists concurrently within the caller's scope, and stores each
 * in the view model as it is awaited.
 */
package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi
import kotlinx.coroutines.CoroutineScope
import rxhttp.async

class DeviceModelDataCoroutine(private val viewModel: DeviceViewModel) {
    suspend fun execute(scope: CoroutineScope) {
        // Both requests are started before either result is awaited
        val deferredCatModel = ControlModelApi.deviceModel().async(scope)
        val deferredBrandModel = ControlModelApi.deviceBrands().async(scope)

        // The category list is stored first, even if the brand list arrived earlier.
        viewModel.catModelData.value = deferredCatModel.await()
        viewModel.brandModelData.value = deferredBrandModel.await()
    }
}
