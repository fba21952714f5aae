package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.ContextExt
import com.helper.ext.RequestCallBack

object DelSubDeviceCallback : (RequestCallBack<Any>)-> Unit{

    override fun invoke(callback: RequestCallBack<Any>) {
        callback.action { DelSubDeviceAction(callback).invoke() }
        callback.type(1)
        // Type 1 comes with a loading text, while DeptListCallback uses type 0 and sets none.
        callback.loading(ContextExt.getString(R.string.Loading))
        callback.url("subgenset/del")
    }
}
