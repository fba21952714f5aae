package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi
import com.example.smartgencloud.R
import com.helper.ext.RequestCallBack
import com.helper.ext.getStringExt

/**
 * The request is built by ControlModelApi.editDeviceInfo from the map alone. The requestCode set below is
 * not passed to that call.
 */
class SetEditDeviceInfoLambda(private val map: Map<String, String>) :
    (RequestCallBack<Any>) -> Unit {
    override fun invoke(rxHttpRequestCallBack: RequestCallBack<Any>) {
        rxHttpRequestCallBack.apply {
            onRequest = {
                // A null iAwaitLiveData skips the request entirely.
                iAwaitLiveData?.let {
                    it.value = ControlModelApi.editDeviceInfo(map).await()
                }
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "genset/update"
        }
    }
}
