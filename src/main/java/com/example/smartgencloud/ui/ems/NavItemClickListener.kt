/*
 * Turns a tap on a grid cell of DeviceEmsInfoActivity into the start of the matching screen,
 * chosen by the Pair key stored as that cell's model. Most branches pass the device on as the
 * "deviceInfo" JSON of activity.emsInfo. Some pass only the token or a few fields, and some start
 * their screen with no extras. The navigation entry first checks location permission. If
 * permission is missing, a popup callback runs requestLocationPermission, which opens navigation
 * once both permissions are granted and opens the permission settings otherwise.
 */
package com.example.smartgencloud.ui.ems

import android.Manifest
import android.os.Bundle
import com.drake.brv.BindingAdapter
import com.example.smartgencloud.data.response.DeviceInfoAlarmData
import com.example.smartgencloud.ui.device.DeviceInfoSetActivity
import com.example.smartgencloud.ui.device.DeviceShareActivity
import com.example.smartgencloud.ui.device.DeviceSubControlActivity
import com.example.smartgencloud.ui.device.DeviceTrackActivity
import com.example.smartgencloud.ui.maintenance.DeviceMaintainActivity
import com.example.smartgencloud.ui.map.DeviceMapNavigationActivity
import com.example.smartgencloud.ui.monitor.DeviceTimeAndEnergyActivity
import com.example.smartgencloud.ui.widget.PopupMapGpsView
import com.helper.ext.toJson
import com.helper.ext.toStartActivity
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

/**
 * Implements the function type that BindingAdapter's onClick takes, so an instance can be passed
 * to it directly. It keeps the activity so it can read emsInfo and deviceToken at click time,
 * after initView has set them.
 */
class NavItemClickListener(private val activity: DeviceEmsInfoActivity): (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(it: BindingAdapter.BindingViewHolder, position: Int) {
        // The key comes from the cell's model, so each cell keeps its action however the grid is
        // laid out.
        val model = it.getModel<Pair<Int, DeviceInfoAlarmData>>()
        when (model.first) {
            //状态、数据
            0, 1 -> {
                val bundle = Bundle()
                // Keys 0 and 1 open the same monitor screen and differ only in the "type" value,
                // which carries the key.
                bundle.putInt("type", model.first)
                bundle.putString("deviceInfo", activity.emsInfo.toJson())
                toStartActivity(DeviceEmsMonitorActivity::class.java, bundle)
            }
            //历史数据
            3 -> {
                val bundle = Bundle()
                bundle.putString("deviceInfo", activity.emsInfo.toJson())
                toStartActivity(DeviceEmsHisDataActivity::class.java, bundle)
            }
            //告警
            2 -> {
                val bundle = Bundle()
                bundle.putString("deviceInfo", activity.emsInfo.toJson())
                toStartActivity(DeviceEmsAlarmActivity::class.java, bundle)
            }
            //运行时长
            4 -> {
                // Starts with no extras, so this screen gets no device data from here.
                toStartActivity(DeviceTimeAndEnergyActivity::class.java)
            }
            //操作日志
            5 -> {
                val bundle = Bundle()
                // deviceToken is empty when the device has no token. Key 10 reads it the same way.
                bundle.putString("token", activity.deviceToken)
                toStartActivity(DeviceEmsOperateLogActivity::class.java, bundle)
            }
            //导航
            6 -> {
                // Both coarse and fine location must already be granted to go straight to
                // navigation. Otherwise no screen opens until the user acts in the popup.
                if (XXPermissions.isGranted(
                        it.context,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString("deviceInfo", activity.emsInfo.toJson())
                    toStartActivity(DeviceMapNavigationActivity::class.java, bundle)
                } else {
                    // isDestroyOnDismiss(true) frees the popup when it is dismissed, so each tap
                    // without permission builds a new one. Its callback starts the permission
                    // request.
                    XPopup.Builder(it.context)
                        .isDestroyOnDismiss(true)
                        .asCustom(PopupMapGpsView(activity, {
                            requestLocationPermission(activity)
                        }))
                        .show()
                }
            }
            //共享
            7 -> {
                val bundle = Bundle()
                // Sharing gets only the name, the address and ems_id, with ems_id under the key
                // "gsid", instead of the whole JSON.
                bundle.putString("gsName", activity.emsInfo.name)
                bundle.putString("address", activity.emsInfo.address)
                bundle.putString("gsid", activity.emsInfo.ems_id)
                toStartActivity(DeviceShareActivity::class.java, bundle)
            }
            //轨迹回放
            8 -> {
                val bundle = Bundle()
                bundle.putString("deviceInfo", activity.emsInfo.toJson())
                toStartActivity(DeviceTrackActivity::class.java, bundle)
            }
            //查询子控码
            9 -> {
                toStartActivity(DeviceSubControlActivity::class.java)
            }
            10 -> {
                val bundle = Bundle()
                bundle.putString("token", activity.deviceToken)
                toStartActivity(DeviceEmsIncomeActivity::class.java, bundle)
            }
            //维护
            11 -> {
                toStartActivity(DeviceMaintainActivity::class.java)
            }
            //远程控制
            12 -> {

            }
            //电子围栏
            13 -> {

            }
            14 -> {
                if (activity.emsInfo.version.isNotEmpty()) {
                }
            }
            15 -> {

            }
            //设置
            16    -> {
                toStartActivity(DeviceInfoSetActivity::class.java)
            }
        }
    }

    companion object {
        /**
         * It sits in the companion, so it takes the activity as a parameter, and XXPermissions
         * uses that activity as the host for the request.
         */
        private fun requestLocationPermission(activity: DeviceEmsInfoActivity) {
            XXPermissions.with(activity)
                .permission(
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
                .request { _, allGranted ->
                    if (allGranted) {
                        // When both permissions are granted, navigation opens with the same
                        // "deviceInfo" extra as the direct path in key 6.
                        val bundle = Bundle()
                        bundle.putString("deviceInfo", activity.emsInfo.toJson())
                        toStartActivity(DeviceMapNavigationActivity::class.java, bundle)
                    } else {
                        // Any denial opens the permission settings for the two location
                        // permissions, and navigation is not started from this path.
                        XXPermissions.startPermissionActivity(
                            activity, listOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        )
                    }
                }
        }
    }
}
