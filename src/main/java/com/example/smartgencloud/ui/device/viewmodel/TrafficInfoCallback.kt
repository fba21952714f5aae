package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.TrafficDataBean
import com.helper.ext.ContextExt
import com.helper.ext.RequestCallBack

/**
 * The map is kept from construction and handed to every TrafficInfoAction this callback creates.
 */
class TrafficInfoCallback(private val map: Map<String,String>):(RequestCallBack<TrafficDataBean>)->Unit{
    override fun invoke(callback: RequestCallBack<TrafficDataBean>) {
        callback.action { TrafficInfoAction(callback, map).invoke() }
        callback.type(1)
        callback.loading(ContextExt.getString(R.string.Loading))
        callback.url("iotcard/getinfo")
    }
}
