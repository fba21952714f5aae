/*
 * Shows the detail screen for one EMS device. initView decodes the device from the launching
 * intent's "deviceInfo" JSON and stores its token. It then sets a colored status label from the
 * status and alarm count, and fills a four-column grid with seventeen navigation entries. Each
 * entry is a Pair of an integer key and its DeviceInfoAlarmData. Clicks go to
 * NavItemClickListener, which reads emsInfo and deviceToken back from this activity and switches
 * on the key. The isFirst flag is cleared at the end of initView, so later onResume calls run
 * onLoadRetry again.
 */
package com.example.smartgencloud.ui.ems

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.data.response.DeviceEmsInfoBean
import com.example.smartgencloud.data.response.DeviceInfoAlarmData
import com.example.smartgencloud.databinding.ActivityDeviceInfoBinding
import com.example.smartgencloud.ui.ems.viewmodel.DeviceEmsViewModel
import com.helper.ext.dp2px
import com.helper.ext.isSame
import com.helper.ext.getColorExt
import com.helper.ext.getDrawableExt
import com.helper.ext.getStringExt
import com.helper.ext.gson
import com.helper.ext.visible
import com.noober.background.drawable.DrawableCreator
import ext.initToolbar
import storage.KvStore

/**
 * initView must run before any grid click, because NavItemClickListener reads emsInfo, a lateinit
 * property that throws if read before it is set.
 */
class DeviceEmsInfoActivity : BaseActivity<DeviceEmsViewModel, ActivityDeviceInfoBinding>() {
    /**
     * Insertion-ordered map from action key to grid entry. toList keeps that order, so keys 0 to
     * 16 fill the grid in sequence, and the key is what NavItemClickListener switches on.
     */
    private val navList = linkedMapOf<Int, DeviceInfoAlarmData>()
    /**
     * True until initView ends; onResume calls onLoadRetry only once it is false.
     */
    private var isFirst = true

    /**
     * Set only in initView. It is public so NavItemClickListener can turn it back into JSON for
     * the screens it opens.
     */
    lateinit var emsInfo: DeviceEmsInfoBean
    var deviceToken = ""

    //报警数量
    var alarmNumber = 0

    override fun initView(savedInstanceState: Bundle?) {
       intent.extras?.run {
           // The intent must carry a "deviceInfo" JSON string for a DeviceEmsInfoBean, because
           // every later step of initView reads emsInfo.
           emsInfo = gson.fromJson(this.getString("deviceInfo"), DeviceEmsInfoBean::class.java)
       }
        mToolbar.initToolbar(
            getStringExt(R.string.home_device_ems_info),
            rightAction = {
            },
            leftAction = {
                finish()
            },
            showBack = true)

        // deviceToken is assigned only for a non-empty token; items 5 and 10 pass it on, empty
        // without one. An empty token also leaves any value already stored under "EmsToke"
        // unchanged.
        if (emsInfo.token.isNotEmpty()) {
            deviceToken = emsInfo.token
            KvStore.instance().putString("EmsToke", deviceToken)
        }

        // alarm_num is copied once here and feeds both the badge text of key 2 and the alarm
        // checks in status cases 2 and 3.
        alarmNumber = emsInfo.alarm_num
        navList[0] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_one), R.drawable.ic_device_info_set_status)
        navList[1] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_two), R.drawable.ic_device_info_set_data)
        // Only this entry passes 1 and a count, which onBind uses to decide on a badge. For
        // example, alarm_num 5 gives the text "5", while 0 gives "0" and onBind leaves the badge
        // alone.
        navList[2] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_four), R.drawable.ic_device_info_set_alarm, 1, alarmNumber.toString())
        navList[3] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_five), R.drawable.ic_device_info_set_hisdata)
        // Key 4 uses the set_three string while key 2 uses set_four, so the grid order follows the
        // keys, not the resource names.
        navList[4] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_three), R.drawable.ic_device_info_set_run)
        navList[5] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_six), R.drawable.ic_device_info_set_operalog)
        navList[6] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_seven),R.drawable.ic_device_info_set_nav)
        navList[7] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_eight), R.drawable.ic_device_info_set_share)
        navList[8] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_sixteen), R.drawable.ic_device_info_set_track)
        navList[9] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_ten) + "/" + getStringExt(R.string.home_device_add_eleven), R.drawable.ic_device_info_set_subconcode)
        navList[10] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_nineteen), R.drawable.ic_device_info_set_queryflow)
        navList[11] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_eleven), R.drawable.ic_device_info_set_maintenance)
        navList[12] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_fourteen), R.drawable.ic_device_info_set_remote)
        navList[13] = DeviceInfoAlarmData(getStringExt(R.string.mine_set_message_five), R.drawable.ic_device_info_set_fence)
        navList[14] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_fifteen), R.drawable.ic_device_info_set_updatemodem)
        navList[15] = DeviceInfoAlarmData(getStringExt(R.string.device_info_set_seventeen),R.drawable.ic_device_info_set_dept)
        navList[16] = DeviceInfoAlarmData(getStringExt(R.string.mine_user_setting),R.drawable.ic_device_info_set_setting)

        // Status picks the label text, the text color and a rectangle background with 2dp corners.
        // A status value other than 0 to 3 matches no branch and leaves the label as the layout
        // defines it.
        when (emsInfo.status) {
            0 -> {
                mBind.tvDeviceInfoStatus.text = getStringExt(R.string.home_device_five)
                mBind.tvDeviceInfoStatus.setTextColor(getColorExt(R.color.gray_8e8))
                mBind.tvDeviceInfoStatus.background = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setSolidColor(getColorExt(R.color.gray_1a8e8))
                    .setCornersRadius(dp2px(2))
                    .build()
            }
            1 -> {
                mBind.tvDeviceInfoStatus.text = getStringExt(R.string.home_device_six)
                mBind.tvDeviceInfoStatus.setTextColor(getColorExt(R.color.red_d26))
                mBind.tvDeviceInfoStatus.background = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setSolidColor(getColorExt(R.color.red_1ad26))
                    .setCornersRadius(dp2px(2))
                    .build()
            }
            2 -> {
                // Statuses 2 and 3 check alarmNumber first, so with any alarm both show the same
                // red home_device_three label. For example, status 2 with alarm_num 0 shows yellow
                // home_device_four, and with alarm_num 1 it shows red.
                if (alarmNumber > 0) {
                    //是否有报警
                    mBind.tvDeviceInfoStatus.text = getStringExt(R.string.home_device_three)
                    mBind.tvDeviceInfoStatus.setTextColor(getColorExt(R.color.red_ff4))
                    mBind.tvDeviceInfoStatus.background =
                        DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                            .setSolidColor(getColorExt(R.color.red_1aff4))
                            .setCornersRadius(dp2px(2))
                            .build()
                } else {
                    mBind.tvDeviceInfoStatus.text = getStringExt(R.string.home_device_four)
                    mBind.tvDeviceInfoStatus.setTextColor(getColorExt(R.color.yellow_faa))
                    mBind.tvDeviceInfoStatus.background =
                        DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                            .setSolidColor(getColorExt(R.color.yellow_1afaa))
                            .setCornersRadius(dp2px(2))
                            .build()
                }
            }
            3 -> if (alarmNumber > 0) {
                //是否有报警
                mBind.tvDeviceInfoStatus.text = getStringExt(R.string.home_device_three)
                mBind.tvDeviceInfoStatus.setTextColor(getColorExt(R.color.red_ff4))
                mBind.tvDeviceInfoStatus.background =
                    DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                        .setSolidColor(getColorExt(R.color.red_1aff4))
                        .setCornersRadius(dp2px(2))
                        .build()
            } else {
                // Status 3 without alarms is the only case that uses the green home_device_two
                // label.
                mBind.tvDeviceInfoStatus.text = getStringExt(R.string.home_device_two)
                mBind.tvDeviceInfoStatus.setTextColor(getColorExt(R.color.green_52c))
                mBind.tvDeviceInfoStatus.background =
                    DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle)
                        .setSolidColor(getColorExt(R.color.green_1a52c))
                        .setCornersRadius(dp2px(2))
                        .build()
            }
        }

        mBind.tvDeviceInfoName.text = emsInfo.name

        // grid(4) lays out four columns, so the 17 entries take five rows, and the last row holds
        // only key 16.
        mBind.brvDeviceInfoSet.grid(4).setup {
            // The type registered here must match the Pair<Int, DeviceInfoAlarmData> that
            // navList.toList() produces, because getModel here and in NavItemClickListener reads
            // that same type.
            addType<Pair<Int, DeviceInfoAlarmData>>(R.layout.layout_device_item_navigation)
            onBind {
                val navData = getModel<Pair<Int, DeviceInfoAlarmData>>()
                findView<TextView>(R.id.tv_nav_title).text = navData.second.tilte
                findView<ImageView>(R.id.iv_nav_photo).setImageDrawable(
                    getDrawableExt(
                        navData.second.icNav
                    )
                )
                // and is the Boolean infix without short-circuit, so both isSame checks run. The
                // badge is made visible only for an entry whose alarm is 1 and whose alarmnumber
                // is not "0".
                if (isSame(navData.second.alarm, 1) and !isSame(navData.second.alarmnumber, "0")) {
                    findView<TextView>(
                        R.id.tv_nav_alarm_number
                    ).run {
                        visible()
                        text = navData.second.alarmnumber
                    }
                }
            }
            // One listener instance handles clicks on the item_home_nav view of every entry and
            // tells them apart by the entry's key.
            R.id.item_home_nav.onClick(NavItemClickListener(this@DeviceEmsInfoActivity))
        }.models = navList.toList()
        // Clears isFirst, so any later resume calls onLoadRetry.
        onLoadRetry()
    }

    /**
     * Here it only clears isFirst and loads nothing.
     */
    override fun onLoadRetry() {
        isFirst = false
    }

    override fun onResume() {
        super.onResume()
        // Skips the call until initView has run onLoadRetry once.
        if (!isFirst) {
            onLoadRetry()
        }
    }
}
