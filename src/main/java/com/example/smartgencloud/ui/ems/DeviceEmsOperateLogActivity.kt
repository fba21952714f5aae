package com.example.smartgencloud.ui.ems

import com.example.smartgencloud.app.base.ExtrasActivity

/** Opened by the app with the extras it shows; its own features lie outside this app. */
class DeviceEmsOperateLogActivity : ExtrasActivity()
