/*
 * Starts on the home page and, for each "homeCheck" event, puts a device page on top of it.
 */
package com.example.smartgencloud.ui.main

import android.os.Bundle
import com.drake.channel.receiveEventLive
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.databinding.ActivityMainBinding
import com.example.smartgencloud.ui.main.devicefragment.DeviceFragment
import com.example.smartgencloud.ui.main.homefragmnet.HomeFragment
import com.example.smartgencloud.ui.main.viewmodel.MainViewModel

/** The main screen: the home page (HomeFragment), and the device page that a tap on its count turns to. */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // No back-stack entry is added here, so the home page is the bottom screen that back
        // returns to.
        supportFragmentManager.beginTransaction().replace(R.id.fl_main, HomeFragment()).commit()
        // The tapped status ("homeCheck") opens the device page; back returns to the home page.
        receiveEventLive<String>("homeCheck") {
            // Each event adds an entry, so two events stack two device pages, and back removes
            // them one at a time.
            supportFragmentManager.beginTransaction().replace(R.id.fl_main, DeviceFragment.newInstance(it))
                .addToBackStack(null).commit()
        }
    }
}
