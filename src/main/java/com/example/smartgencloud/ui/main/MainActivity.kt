package com.example.smartgencloud.ui.main

import android.os.Bundle
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.databinding.ActivityMainBinding
import com.example.smartgencloud.ui.main.homefragmnet.HomeFragment
import com.example.smartgencloud.ui.main.viewmodel.MainViewModel

/** The main screen: the home page (HomeFragment). */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_main, HomeFragment()).commit()
    }
}
