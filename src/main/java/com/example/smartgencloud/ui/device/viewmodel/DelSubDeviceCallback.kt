/*
 * Configures a RequestCallBack so its onRequest runs DelSubDeviceAction. It also sets loading type
 * 1, a localized loading message, and the endpoint path as the request code.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.getStringExt
import com.helper.ext.RequestCallBack

object DelSubDeviceCallback : (RequestCallBack<Any>)-> Unit{

    override fun invoke(callback: RequestCallBack<Any>) {
        callback.onRequest = { DelSubDeviceAction(callback).invoke() }
        callback.loadingType = 1
        callback.loadingMessage = getStringExt(R.string.Loading)
        callback.requestCode = "subgenset/del"
    }
}
