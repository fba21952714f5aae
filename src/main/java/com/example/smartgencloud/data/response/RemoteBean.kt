/*
 * A two-level navigation tree for BRV: RemoteBean groups implement ItemExpand, and their
 * RemoteChildren rows are the leaves.
 */
package com.example.smartgencloud.data.response

import com.drake.brv.item.ItemExpand

/**
 * 远程调试导航 (genset/getNav): a group of the navigation tree; a group with children expands to show them.
 */
data class RemoteBean(
    var name: String = "",
    var navid: String = "",
    var moduleid: String = "",
    var children: ArrayList<RemoteChildren>? = null
) : ItemExpand {
    override var itemExpand: Boolean = false
    override var itemGroupPosition: Int = 0
    /**
     * Exposes children directly; null means the group has nothing to expand.
     */
    override val itemSublist: List<Any?>? get() = children

    data class RemoteChildren(
        var name: String = "",
        var navid: String = "",
        var moduleid: String = ""
    )
}
