/*
 * Process-wide setup that runs once in onCreate, before any screen: the context holder, MMKV
 * storage, RxHttp's shared HTTP client, BRV's row variable id, and the refresh header and footer.
 */
package com.example.smartgencloud.app

import android.app.Application
import app.net.HttpClientFactory
import com.drake.brv.BRV
import com.example.smartgencloud.BR
import com.helper.base.AppContextHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import rxhttp.RxHttpPlugins

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        MMKV.initialize(this)
        // Every RxHttp request, such as those ControlModelApi builds, goes out on this one client.
        RxHttpPlugins.init(HttpClientFactory.createClient().build())
        BRV.modelId = BR.brvData
        // BRV's lists (PageRefreshLayout) pull and load through these; without them a refresh never finishes
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
