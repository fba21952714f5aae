/*
 * Shows two horizontal rows of EMS device items, filled from the view model's monitor data. Each
 * item's status is then refreshed from JSON that arrives on the "monitorEmsStatus" channel or is
 * cached in KvStore under "deviceEmsSocketMonitorStatus". initView starts the request and
 * subscribes to events. onRequestSuccess then sizes and scales the llZoom container, renders both
 * adapters and applies the cached status. Tapping an item whose exist_action is 1, or an
 * "emsItemMoreClick" event, loads actions for that item's site and module and opens a control
 * popup that posts the chosen action.
 */
package com.example.smartgencloud.ui.ems.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.angcyo.dsladapter.DslAdapter
import com.drake.brv.utils.linear
import com.drake.channel.receiveEventLive
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseFragment
import com.example.smartgencloud.data.response.EmsDeviceMonitorDataBean
import com.example.smartgencloud.data.response.EmsStatusInfo
import com.example.smartgencloud.databinding.LayoutEmsDeviceMonitorBinding
import com.example.smartgencloud.ui.ems.item.DeviceEmsMonitorOneItem
import com.example.smartgencloud.ui.ems.item.DeviceEmsMonitorTwoItem
import com.example.smartgencloud.ui.ems.viewmodel.DeviceEmsViewModel
import com.example.smartgencloud.ui.ems.widget.PopupEmsDeviceControlView
import com.google.gson.reflect.TypeToken
import com.helper.ext.dp2px
import com.helper.ext.gson
import com.helper.ext.showErrorToast
import com.helper.ext.showToast
import com.helper.ext.getStringExt
import com.helper.ext.toJson
import com.helper.net.LoadStatusEntity
import com.lxj.xpopup.XPopup
import storage.KvStore

class DeviceEmsMonitorFragment :
    BaseFragment<DeviceEmsViewModel, LayoutEmsDeviceMonitorBinding>() {

    companion object {
        /**
         * Puts the given string into the arguments under the "deviceInfo" key.
         */
        fun newInstance(deviceInfo: String): DeviceEmsMonitorFragment {
            val fragment = DeviceEmsMonitorFragment()
            val bundle = Bundle().apply {
                putString("deviceInfo", deviceInfo)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Row built from shangtubiao. handleData casts every item here to DeviceEmsMonitorOneItem, so
     * only that item type may be rendered into it.
     */
    val shangItemAdapter: DslAdapter = DslAdapter()
    /**
     * Row built from xiatubiao. handleData casts every item here to DeviceEmsMonitorTwoItem.
     */
    val xiaItemAdapter: DslAdapter = DslAdapter()

    override fun initView(bundle: Bundle?) {
        // The result of this request is read in onRequestSuccess.
        mViewModel.getEmsMonitor()
        // The payload is a JSON array of StatusItemBean, and blank payloads are ignored. Until the
        // rows are rendered, both adapters are empty, so handleData changes nothing.
        receiveEventLive<String>("monitorEmsStatus") {
            if (it.isNotBlank()) {
                val objectData: ArrayList<EmsDeviceMonitorDataBean.StatusItemBean> =
                    gson.fromJson(it, object :
                        TypeToken<ArrayList<EmsDeviceMonitorDataBean.StatusItemBean>>() {}.type)
                handleData(objectData)
            }
        }
        // Opens the same control flow as tapping an item, but skips the exist_action check.
        receiveEventLive<String>("emsItemMoreClick") {
            if (it.isNotBlank()) {
                val objectData =
                    gson.fromJson(it, EmsStatusInfo.ItemStatusData::class.java)
                itemModelControl(
                    objectData.device_id,
                    objectData.site_id,
                    objectData.module_id
                )
            }
        }
    }

    override fun onRequestSuccess() {
        mViewModel.getEmsMonitorData().observe(this@DeviceEmsMonitorFragment) {
            //获取图标列表
            val shangItemCount = it.shangtubiao.size
            val xiaItemCount = it.xiatubiao.size
            val totalCount: Int

            // If xiatubiao has at most one entry, only the shangtubiao count is used. Example: 6
            // upper and 3 lower with xiatubiao[1].gzlist of size 4 gives 6+4=10. Example: 3 upper
            // and 4 lower with a gzlist of size 2 gives 3+2+4=9, because this branch also adds the
            // xiatubiao size.
            if (shangItemCount > xiaItemCount) {
                totalCount = if (it.xiatubiao.size <= 1) {
                    it.shangtubiao.size
                } else {
                    it.shangtubiao.size + it.xiatubiao[1].gzlist.size
                }
            } else {
                totalCount = if (it.xiatubiao.size <= 1) {
                    it.shangtubiao.size
                } else {
                    it.shangtubiao.size + it.xiatubiao[1].gzlist.size + it.xiatubiao.size
                }
            }
            // Enforces at least 5 columns. Example: totalCount 9 gives a width of 9*dp2px(130),
            // and since 9 > 7 the scale is 0.2.
            val columnCount = if (totalCount < 5) 5 else totalCount
            val size = 130 // 每个item的宽度
            // Both axes use the same factor: 0.2 above 7 columns, otherwise 0.4.
            val scaleRatio = when {
                columnCount > 7 -> 0.2f
                else -> 0.4f
            }
            mBind.llZoom.scaleX = scaleRatio
            mBind.llZoom.scaleY = scaleRatio
            val gridLayoutParams = mBind.llZoom.layoutParams
            gridLayoutParams.width = columnCount * dp2px(size)
            gridLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBind.llZoom.layoutParams = gridLayoutParams
            mBind.llZoom.setPadding(dp2px(10), dp2px(0), dp2px(10), dp2px(0))
            // Rendering must come before handleData, because status is matched only against items
            // already in the adapters.
            handDataOne(it.shangtubiao)
            handDataTwo(it.xiatubiao)
            // An empty string, the default when nothing is cached, skips the status update.
            val deviceInfo =
                KvStore.instance().decodeString("deviceEmsSocketMonitorStatus", "")
                    .toString()
            if (deviceInfo.isNotEmpty()) {
                val objectData: ArrayList<EmsDeviceMonitorDataBean.StatusItemBean> =
                    gson.fromJson(
                        deviceInfo,
                        object : TypeToken<ArrayList<EmsDeviceMonitorDataBean.StatusItemBean>>() {}.type
                    )
                handleData(objectData)
            }
        }
    }

    /**
     * A failed request only shows a toast, and the rows stay as they were.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        showErrorToast(loadStatus.errorMessage)
    }

    private fun handDataOne(messageList: ArrayList<EmsStatusInfo.ItemStatusData>) {
        // Orientation 0 is RecyclerView's horizontal value.
        mBind.brvListOne.linear(0)
        mBind.brvListOne.adapter = shangItemAdapter
        // render rebuilds the whole item list. Each item is tagged with its device_id as a string,
        // which is the key handleData looks up.
        shangItemAdapter.render {
            messageList.forEach { data ->
                DeviceEmsMonitorOneItem()() {
                    this.itemData = data
                    itemTag = data.device_id.toString()
                    // Items without exist_action 1 get no click handler, so tapping them does
                    // nothing.
                    if (data.exist_action == 1) {
                        itemClick = {
                            this@DeviceEmsMonitorFragment.itemModelControl(
                                data.device_id, data.site_id, data.module_id
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handDataTwo(messageList: ArrayList<EmsStatusInfo.ItemStatusData>) {
        mBind.brvListTwo.linear(0)
        mBind.brvListTwo.adapter = xiaItemAdapter
        xiaItemAdapter.render {
            messageList.forEach { data ->
                DeviceEmsMonitorTwoItem()() {
                    itemData = data
                    itemTag = data.device_id.toString()
                    if (data.exist_action == 1) {
                        itemClick = {
                            this@DeviceEmsMonitorFragment.itemModelControl(
                                data.device_id, data.site_id, data.module_id
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleData(objectData: ArrayList<EmsDeviceMonitorDataBean.StatusItemBean>) {
        // Keys are deviceId strings so they match itemTag. With duplicate deviceIds the last entry
        // wins. Items with no matching entry keep their previous status. A matched entry with a
        // null status throws at the !! below.
        val mapDataList = objectData.associateBy { it.deviceId.toString() }
        if (shangItemAdapter.adapterItems.isNotEmpty()) {
            shangItemAdapter.adapterItems.forEach { item ->
                val statusInfo = mapDataList[item.itemTag]
                (item as DeviceEmsMonitorOneItem).apply {
                    if (statusInfo != null) {
                        itemStatus = statusInfo.status!!
                        updateAdapterItem()
                    }
                }
            }
        }
        if (xiaItemAdapter.adapterItems.isNotEmpty()) {
            xiaItemAdapter.adapterItems.forEach { item ->
                val statusInfo = mapDataList[item.itemTag]
                (item as DeviceEmsMonitorTwoItem).apply {
                    if (statusInfo != null) {
                        itemStatus = statusInfo.status!!
                        // Lower-row items also receive the whole status list, re-serialized as
                        // JSON.
                        dataSet.value = objectData.toJson()
                        updateAdapterItem()
                    }
                }
            }
        }
    }

    /**
     * The map is built once per call. Each action selection writes actionId into the same map,
     * replacing any earlier choice.
     */
    fun itemModelControl(deviceId: Int, siteId: Int, moduleId: Int) {
        val postParams = mutableMapOf<String, Any>()
        postParams["token"] = KvStore.instance().decodeString("EmsToke").toString()
        postParams["language"] = KvStore.instance().decodeString("language").toString()
        postParams["utoken"] = KvStore.instance().decodeString("userToken").toString()
        postParams["timezone"] = KvStore.instance().decodeString("TimeZone").toString()
        postParams["deviceId"] = deviceId
        // A null result from getEmsAction means no popup is shown. Each emission builds and shows
        // a new popup.
        mViewModel.getEmsAction(siteId, moduleId)?.observe(this@DeviceEmsMonitorFragment) {
            val controlView = PopupEmsDeviceControlView(requireContext())
            controlView.setItemBt(it)
            XPopup.Builder(requireContext()).asCustom(controlView).show()
            controlView.setSendActionClick(object :
                PopupEmsDeviceControlView.ActionClickListener {
                override fun onActionSelected(actionId: Int) {
                    postParams["actionId"] = actionId
                    // A null result leaves nothing to observe, so there is no toast and the popup
                    // stays open.
                    val data = mViewModel.setEmsSendAction(postParams)
                    data?.observe(this@DeviceEmsMonitorFragment) {
                        onSendSuccess(controlView, it)
                    }
                }

                // Any value emitted counts as success: it shows the success string and closes the
                // popup.
                private fun onSendSuccess(btView: PopupEmsDeviceControlView, it: Any?) {
                    showToast(getStringExt(R.string.Success))
                    btView.dismiss()
                }
            })
        }
    }

}
