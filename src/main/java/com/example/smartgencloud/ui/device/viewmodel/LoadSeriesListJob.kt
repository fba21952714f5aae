package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi

/**
 * Loads the series list of the given brand into [DeviceViewModel.seriesListData].
 */
suspend fun DeviceViewModel.loadSeriesList(brandid: String) {
    // If the request throws, the assignment is skipped and the previous series list stays.
    seriesListData.value = ControlModelApi.getSeriesList(brandid).await()
}
