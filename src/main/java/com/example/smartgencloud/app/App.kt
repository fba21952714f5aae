package com.example.smartgencloud.app

import android.app.Application
import app.net.HttpClientFactory
import com.drake.brv.BRV
import com.example.smartgencloud.BR
import com.helper.base.AppContextHolder
import com.tencent.mmkv.MMKV
import rxhttp.RxHttpPlugins

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        MMKV.initialize(this)
        RxHttpPlugins.init(HttpClientFactory.createClient().build())
        BRV.modelId = BR.brvData
    }
}
