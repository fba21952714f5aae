/*
 * Configures a callback to load a device track through DeviceTrackCoroutine, showing a localized
 * loading message.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceTrackBean
import com.helper.ext.RequestCallBack
import com.helper.ext.getStringExt

class DeviceTrackRequest(private val map: MutableMap<String, String>) {
    fun configure(rxHttpRequestCallBack: RequestCallBack<ArrayList<DeviceTrackBean>>) {
        // The map is captured by reference, so changes made to it before onRequest runs reach the
        // request.
        rxHttpRequestCallBack.onRequest = { DeviceTrackCoroutine(rxHttpRequestCallBack, map).execute() }
        rxHttpRequestCallBack.loadingType = 1
        rxHttpRequestCallBack.loadingMessage = getStringExt(R.string.Loading)
        rxHttpRequestCallBack.requestCode = "genset/guiji"
    }
}
