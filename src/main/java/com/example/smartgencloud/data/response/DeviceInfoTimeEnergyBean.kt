/*
 * list is nullable with a null default, so callers must handle a page that carries no list.
 */
package com.example.smartgencloud.data.response

/**
 * 运行时长/电量 (getRunningtime): one page of the daily run time and energy, and how many days there are.
 */
data class DeviceInfoTimeEnergyBean(
    val list: ArrayList<TimeEnergyBean>? = null,
    val total: Int = 0
) {
    data class TimeEnergyBean(val date: String = "", val runtime: String = "", val energy: String = "")
}
