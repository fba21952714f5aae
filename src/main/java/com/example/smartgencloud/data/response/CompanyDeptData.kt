/*
 * Holds one department node of a company tree for data binding and BRV nested lists. Its children
 * list doubles as the item's sublist, so nested departments show under their parent. Depth, group
 * position and position are mutable fields that start at zero.
 */
package com.example.smartgencloud.data.response

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemDepth
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition

data class CompanyDeptData(
    var companyid: String,
    var del: String,
    var id: Int,
    var path: String,
    var name: String,
    var pid: String,
    var children: MutableList<CompanyDeptData>,
    var checked: Boolean = false//是否选中
) : BaseObservable(), ItemExpand, ItemPosition , ItemDepth{
    // 始终返回展开状态，设置的值不会生效
    override var itemExpand: Boolean = true
        get() = true
    override var itemDepth: Int =0
    override var itemGroupPosition: Int =0
    /**
     * Casts the same children list rather than copying it, so a change made through either
     * reference is seen by both.
     */
    override val itemSublist: MutableList<Any>
        get() = children as MutableList<Any>
    override var itemPosition: Int=0

}
