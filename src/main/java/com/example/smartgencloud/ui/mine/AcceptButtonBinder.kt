/*
 * Binds the accept button in a repair card's button row. invoke sets the button's label and click
 * listener on tv_detail_item_more. A click opens an XPopup input dialog titled "处理方案", and
 * confirming sends the typed text, the record id and type 3 through the activity's
 * mViewModel.setDeviceRepair. The observer on the returned result calls handleAcceptResult, which
 * is empty, so nothing on screen changes after the request.
 */
package com.example.smartgencloud.ui.mine

import android.view.View
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceRepairData
import com.lxj.xpopup.XPopup

/** 受理按钮绑定 */
internal class AcceptButtonBinder(
    private val activity: DeviceServeListActivity,
    private val data: DeviceRepairData,
) : (DslViewHolder, Int, DslAdapterItem, List<Any>) -> Unit {

    override fun invoke(
        itemHolder: DslViewHolder,
        position: Int,
        item: DslAdapterItem,
        payloads: List<Any>,
    ) {
        // tv can return null; if the layout has no such view, the whole block is skipped and the
        // row has no label or click action.
        itemHolder.tv(R.id.tv_detail_item_more)?.apply {
            text = "接单"
            setOnClickListener {
                onAcceptClick(activity, data, it)
            }
        }
    }

    companion object {

        /** 受理按钮点击事件 */
        private fun onAcceptClick(
            activity: DeviceServeListActivity,
            data: DeviceRepairData,
            view: View,
        ) {
            // The dialog starts with empty text. Its confirm lambda passes on whatever was typed,
            // including an empty string, with no check.
            XPopup.Builder(activity)
                .asInputConfirm("处理方案", "") { s ->
                    acceptRepair(activity, data, s)
                }.show()
        }

        /** 提交受理请求 */
        private fun acceptRepair(
            activity: DeviceServeListActivity,
            data: DeviceRepairData,
            solution: String,
        ) {
            // Type 3 marks this as an accept request, where the complete button sends type 4. The
            // solution text is sent under "chulifangan".
            val params = mapOf(
                "chulifangan" to solution,
                "id" to data.id,
                "type" to 3
            )
            // A null return from setDeviceRepair means no observer is attached. Passing the
            // activity as owner ties the observer to its lifecycle.
            activity.mViewModel.setDeviceRepair(params)?.observe(activity) {
                handleAcceptResult(it)
            }
        }

        /** 受理请求结果回调，不做处理 */
        private fun handleAcceptResult(result: Any?) {
        }
    }
}
