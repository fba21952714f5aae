package com.example.smartgencloud.ui.device

import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.ExtrasActivity

/** Opened by the app with the extras it shows; its own features lie outside this app. */
class DeviceTrackActivity : ExtrasActivity(R.layout.activity_device_track)
