package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceTrackBean
import com.helper.ext.RxHttpRequestCallBack
import com.helper.ext.getString

/**
 * The map is held by reference, so entries changed before the coroutine runs are the ones sent.
 */
class DeviceTrackRequest(private val map: MutableMap<String, String>) {
    fun configure(rxHttpRequestCallBack: RxHttpRequestCallBack<ArrayList<DeviceTrackBean>>) {
        rxHttpRequestCallBack.setCoroutine { DeviceTrackCoroutine(rxHttpRequestCallBack, map).execute() }
        rxHttpRequestCallBack.setMode(1)
        rxHttpRequestCallBack.setLoadingMessage(getString(R.string.Loading))
        rxHttpRequestCallBack.setUrl("genset/guiji")
    }
}
