/*
 * Sets an image row titled "故障图片". Its value is ApiConfig.baseUrl joined directly to the path with
 * no separator added between them.
 */
package com.example.smartgencloud.ui.mine

import com.example.smartgencloud.ui.widget.item.SublistImageItem
import app.net.ApiConfig

/** 绑定故障图片项 */
internal class FaultImageItemBinder(
    private val imagePath: String,
) : (SublistImageItem) -> Unit {

    override fun invoke(item: SublistImageItem) {
        item.setTitle = "故障图片"
        item.setValue = ApiConfig.baseUrl + imagePath
    }
}
