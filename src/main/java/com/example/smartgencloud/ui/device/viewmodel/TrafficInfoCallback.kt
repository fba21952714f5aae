/*
 * Configures a RequestCallBack for traffic info: onRequest builds a TrafficInfoAction from that
 * callback and the map given at construction, with loading type 1 and a localized loading message.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.TrafficDataBean
import com.helper.ext.getStringExt
import com.helper.ext.RequestCallBack

class TrafficInfoCallback(private val map: Map<String,String>):(RequestCallBack<TrafficDataBean>)->Unit{
    override fun invoke(callback: RequestCallBack<TrafficDataBean>) {
        // The map is fixed per instance, so querying with different parameters needs a new
        // TrafficInfoCallback.
        callback.onRequest = { TrafficInfoAction(callback, map).invoke() }
        callback.loadingType = 1
        callback.loadingMessage = getStringExt(R.string.Loading)
        callback.requestCode = "iotcard/getinfo"
    }
}
