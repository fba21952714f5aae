/*
 * Binds a list row that shows a title and an image Glide loads from the URL held in setValue.
 */
package com.example.smartgencloud.ui.widget.item

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.bumptech.glide.Glide
import com.example.smartgencloud.R

/**
 * 图片行: a title and the image at the URL setValue.
 */
class SublistImageItem : DslAdapterItem() {
    var setTitle = ""
    var setValue = ""

    init {
        itemLayoutId = R.layout.item_sublist_image
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_item_image_title)?.text = setTitle
        // The load is tied to the image view itself, so binding a recycled row replaces the
        // earlier load into that view.
        itemHolder.img(R.id.iv_item_image)?.let { Glide.with(it).load(setValue).into(it) }
    }
}
