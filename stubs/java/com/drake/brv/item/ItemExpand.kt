// Stand-in for BRV (com.drake.brv): the model interfaces BindingAdapter reads for expand/collapse, depth and position.
package com.drake.brv.item

/** A model whose sublist BindingAdapter inserts below it when expanded. */
interface ItemExpand {
    var itemExpand: Boolean
    var itemGroupPosition: Int
    val itemSublist: List<Any?>?
}

/** A model told its depth in the expanded tree (0 for top-level models). */
interface ItemDepth {
    var itemDepth: Int
}

/** A model told its position in the adapter's models. */
interface ItemPosition {
    var itemPosition: Int
}
