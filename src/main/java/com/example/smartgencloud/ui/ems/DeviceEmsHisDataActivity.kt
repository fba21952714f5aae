package com.example.smartgencloud.ui.ems

import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.ExtrasActivity

/** Opened by the app with the extras it shows; its own features lie outside this app. */
class DeviceEmsHisDataActivity : ExtrasActivity(R.layout.activity_ems_device_his_data)
