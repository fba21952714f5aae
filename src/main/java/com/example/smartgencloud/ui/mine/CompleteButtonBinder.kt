/*
 * Binds the complete button in a repair card's button row. invoke sets the button's label and
 * click listener. A click opens an XPopup input dialog titled "处理结果", and confirming sends the
 * typed result, the record id and type 4 through mViewModel.setDeviceRepair. Its result goes to
 * handleCompleteResult, which is empty, so the card is not updated after the request.
 */
package com.example.smartgencloud.ui.mine

import android.view.View
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceRepairData
import com.lxj.xpopup.XPopup

/** 完成按钮绑定 */
internal class CompleteButtonBinder(
    private val activity: DeviceServeListActivity,
    private val data: DeviceRepairData,
) : (DslViewHolder, Int, DslAdapterItem, List<Any>) -> Unit {

    override fun invoke(
        itemHolder: DslViewHolder,
        position: Int,
        item: DslAdapterItem,
        payloads: List<Any>,
    ) {
        // If tv returns null, the block is skipped and this row has no label or click action.
        itemHolder.tv(R.id.tv_detail_item_more)?.apply {
            text = "完成"
            setOnClickListener {
                onCompleteClick(activity, data, it)
            }
        }
    }

    companion object {

        /** 完成按钮点击事件 */
        private fun onCompleteClick(
            activity: DeviceServeListActivity,
            data: DeviceRepairData,
            view: View,
        ) {
            // The confirm lambda gets the typed text unchecked, so an empty result is sent as an
            // empty string.
            XPopup.Builder(activity)
                .asInputConfirm("处理结果", "") { s ->
                    completeRepair(activity, data, s)
                }.show()
        }

        /** 提交完成请求 */
        private fun completeRepair(
            activity: DeviceServeListActivity,
            data: DeviceRepairData,
            result: String,
        ) {
            // Type 4 marks this as a complete request, where the accept flow sends type 3. The
            // text is sent under "chulijieguo".
            val params = mapOf(
                "id" to data.id,
                "type" to 4,
                "chulijieguo" to result
            )
            // A null return means nothing is observed. The activity as lifecycle owner removes the
            // observer when the activity is destroyed.
            activity.mViewModel.setDeviceRepair(params)?.observe(activity) {
                handleCompleteResult(it)
            }
        }

        /** 完成请求结果回调，不做处理 */
        private fun handleCompleteResult(result: Any?) {
        }
    }
}
