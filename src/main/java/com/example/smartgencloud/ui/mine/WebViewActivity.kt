/*
 * Opens a single web page in its own screen, with a title bar whose back button closes the screen.
 */
package com.example.smartgencloud.ui.mine

import android.os.Bundle
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.databinding.LayoutWebViewBinding
import com.helper.base.BaseViewModel
import ext.initToolbar

/** A web page: the "url" extra under the "title" extra. */
class WebViewActivity : BaseActivity<BaseViewModel, LayoutWebViewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initToolbar(intent.getStringExtra("title").orEmpty(), leftAction = { finish() })
        // A missing extra becomes an empty string through orEmpty, so neither the title bar nor
        // the web view is ever handed null.
        mBind.webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
