/*
 * Chooses a screen from the "type" extra, which reads as 0 when missing: 0 shows the monitor
 * fragment for the "deviceInfo" extra, and any other value builds a tab bar of device types from
 * getEmsDeviceType. Selecting a tab swaps in the real-time data fragment for that type.
 */
package com.example.smartgencloud.ui.ems

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.data.response.EmsStatusInfo
import com.example.smartgencloud.databinding.ActivityDeviceMonitorBinding
import com.example.smartgencloud.ui.ems.fragment.DeviceEmsMonitorFragment
import com.example.smartgencloud.ui.ems.fragment.DeviceEmsRealTimeDataFragment
import com.example.smartgencloud.ui.ems.viewmodel.DeviceEmsViewModel
import com.google.android.material.tabs.TabLayout
import com.helper.ext.getStringExt
import com.helper.ext.visible
import ext.initToolbar

/**
 * An EMS site's status ("type" 0: the monitor of its devices) or data ("type" 1: a tab per device
 * type, each showing the real-time data of that type's devices).
 */
class DeviceEmsMonitorActivity : BaseActivity<DeviceEmsViewModel, ActivityDeviceMonitorBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val type = intent.getIntExtra("type", 0)
        mToolbar.initToolbar(
            getStringExt(if (type == 0) R.string.device_info_set_one else R.string.device_info_set_two),
            leftAction = { finish() }
        )
        // Returns early, so the tab bar stays as laid out and no device types are requested.
        if (type == 0) {
            showFragment(DeviceEmsMonitorFragment.newInstance(intent.getStringExtra("deviceInfo").orEmpty()))
            return
        }
        mBind.tabDeviceMonitor.visible()
        // The listener is attached before any tab is added, because TabLayout selects the first
        // tab it adds and that fires onTabSelected; for types [A, B], A's fragment shows without a
        // tap.
        mBind.tabDeviceMonitor.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast holds because every tab is created below with its TypeData as its tag.
                val typeData = tab.tag as EmsStatusInfo.TypeData
                showFragment(DeviceEmsRealTimeDataFragment.newInstance(typeData.type_cn, typeData.type_id))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mViewModel.getEmsDeviceType()?.observe(this) { types ->
            types.forEach { mBind.tabDeviceMonitor.addTab(mBind.tabDeviceMonitor.newTab().setText(it.type_cn).setTag(it)) }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // The fragment is replaced without a back-stack entry, so switching tabs swaps the
        // fragment and back leaves the activity.
        supportFragmentManager.beginTransaction().replace(R.id.fl_device_monitor, fragment).commit()
    }
}
