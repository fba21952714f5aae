package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi
import com.example.smartgencloud.R
import com.helper.ext.RequestCallBack
import com.helper.ext.getString

/**
 * The request is built by ControlModelApi.editDeviceInfo from the map alone. The url set below is
 * not passed to that call.
 */
class SetEditDeviceInfoLambda(private val map: Map<String, String>) :
    (RequestCallBack<Any>) -> Unit {
    override fun invoke(rxHttpRequestCallBack: RequestCallBack<Any>) {
        rxHttpRequestCallBack.apply {
            setCoroutine {
                // A null liveData skips the request entirely.
                liveData?.let {
                    it.value = ControlModelApi.editDeviceInfo(map).await()
                }
            }
            setMethod(1)
            setLoadingText(getString(R.string.Loading))
            setUrl("genset/update")
        }
    }
}
