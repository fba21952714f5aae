package com.example.smartgencloud.ui.map

import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.ExtrasActivity

/** Opened by the app with the extras it shows; its own features lie outside this app. */
class MapSelectActivity : ExtrasActivity(R.layout.activity_map_select)
