/*
 * Shows a titled, centred list of DeviceAddBean entries to pick one from. onCreate fills a
 * RecyclerView through a DslAdapter with one row per bean, showing its name. Clicking a row sends
 * that bean's id and name to the callback set with setStatusClickSend and closes the popup. With
 * no callback set, a click only closes it.
 */
package com.example.smartgencloud.ui.widget

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.dslItem
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceAddBean
import com.lxj.xpopup.core.CenterPopupView

/**
 * A list to pick one entry from (a form's selection row): a click hands the entry's id and name to the
 * listener set with setStatusClickSend and closes the popup.
 */
class PopupStatusView(context: Context, private val title: String, private val list: ArrayList<DeviceAddBean>) :
    CenterPopupView(context) {

    private var statusSelectCallback: StatusSelectCallback? = null

    interface StatusSelectCallback {
        fun onStatusSelect(id: Int, name: String)
    }

    fun setStatusClickSend(callback: StatusSelectCallback) {
        statusSelectCallback = callback
    }

    override fun getImplLayoutId() = R.layout.popup_status_view

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_popup_status_title)!!.text = title
        findViewById<RecyclerView>(R.id.rv_popup_status)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DslAdapter().apply {
                // The list is rendered once, when the popup is created, so later changes to it are
                // not shown.
                render {
                    list.forEach { bean ->
                        dslItem(R.layout.item_popup_status) {
                            // Each row binds from its own captured bean, so a recycled view always
                            // shows that row's name.
                            itemBindOverride = { holder, _, _, _ -> holder.tv(R.id.tv_item_popup_status)?.text = bean.name }
                            // The callback runs before dismiss, while the popup is still open.
                            itemClick = {
                                statusSelectCallback?.onStatusSelect(bean.id, bean.name)
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }
}
