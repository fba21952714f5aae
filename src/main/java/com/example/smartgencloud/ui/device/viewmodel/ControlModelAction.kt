/*
 * Fetches the control model for the given brand and series through ControlModelApi and stores the
 * awaited result in the view model's controlModelData.
 */
package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi

class ControlModelAction(
    private val model: DeviceViewModel,
    private val brandId: String,
    private val seriesId: String
) {

    suspend fun invoke(){
        model.controlModelData.value = ControlModelApi.getControlModel(
            brandId, seriesId
        ).await()
    }
}
