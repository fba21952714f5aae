/*
 * Response models of the site paths. ItemStatusData nests itself through gzlist and bmlist, so a
 * device tree can reach any depth. Every property has a default, so each class also has a
 * no-argument constructor, and every list starts empty rather than null; bmlist is the one nested
 * field that defaults to null.
 */
package com.example.smartgencloud.data.response

/**
 * 储能站点 (the siteDevice paths): the monitor's upper and lower icon rows (getTubiao), the devices of a type
 * with their data rows (detail), the device types (list) and a module's actions (getModuleAction).
 */
data class EmsStatusInfo(
    val shangtubiao: ArrayList<ItemStatusData> = arrayListOf(),
    val xiatubiao: ArrayList<ItemStatusData> = arrayListOf()
) {
    /** One device of the site; gzlist / bmlist are the devices under it, monitorlist its values. */
    data class ItemStatusData(
        val device_id: Int = 0,
        val site_id: Int = 0,
        val module_id: Int = 0,
        val type_id: Int = 0,
        val name: String = "",
        val exist_action: Int = 0,
        val gzlist: ArrayList<ItemStatusData> = arrayListOf(),
        val bmlist: ItemStatusData? = null,
        val monitorlist: ArrayList<MonitorData> = arrayListOf(),
        val moduleList: ArrayList<ModuleShowData.ModuleData> = arrayListOf(),
        val moduleShowList: ArrayList<ModuleShowData> = arrayListOf()
    ) {
        /**
         * protocol_id is a String here but an Int in ModuleData, so the two keys cannot be
         * compared directly.
         */
        data class MonitorData(val protocol_id: String = "", val cn: String = "", val unit: String = "")

        /** A group of data rows (type_cn) with its rows. */
        data class ModuleShowData(val type_cn: String = "", val showlist: ArrayList<ModuleData> = arrayListOf()) {
            data class ModuleData(val protocol_id: Int = 0, val protocol_cn: String = "", val unit: String = "")
        }
    }

    /** A device type of the site (a tab of the real-time data screen). */
    data class TypeData(val type_id: Int = 0, val type_cn: String = "")

    /** An action a module can be sent (devicedata/emsSendAction with its id). */
    data class ActionData(val id: Int = 0, val name: String = "")
}
