/*
 * Copies one title and content pair into the item_company_review_two row whenever the adapter
 * binds it.
 */
package com.example.smartgencloud.ui.company.item

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.smartgencloud.R

/**
 * 详情行: a title on the left and its content on the right.
 */
class CompanyReviewTwoItem : DslAdapterItem() {
    /**
     * Both default to empty, so a row bound before they are set shows blank text.
     */
    var setTitle = ""
    var setContent = ""

    init {
        itemLayoutId = R.layout.item_company_review_two
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_item_review_title)?.text = setTitle
        itemHolder.tv(R.id.tv_item_review_content)?.text = setContent
    }
}
