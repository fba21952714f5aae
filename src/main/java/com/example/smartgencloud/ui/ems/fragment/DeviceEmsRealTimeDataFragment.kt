/*
 * Shows a list of EMS status rows for one type id, and relays that type's live monitor data to
 * per-device channels. Each row renders a nested list built from its module entries. Clicking a
 * row or any nested entry opens the detail screen with the row serialized to JSON. initView must
 * read typeId from the arguments first, because both the channel tag and the view-model request
 * are built from it.
 */
package com.example.smartgencloud.ui.ems.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.receiveEventLive
import com.drake.channel.sendEvent
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseFragment
import com.example.smartgencloud.data.response.EmsDeviceMonitorDataBean
import com.example.smartgencloud.data.response.EmsStatusInfo
import com.example.smartgencloud.databinding.LayoutBrvGrayBinding
import com.example.smartgencloud.ui.ems.DeviceEmsRealTimeDataInfoActivity
import com.example.smartgencloud.ui.ems.item.DeviceEmsRealTimeOneItem
import com.example.smartgencloud.ui.ems.viewmodel.DeviceEmsViewModel
import com.google.gson.reflect.TypeToken
import com.helper.ext.gson
import com.helper.ext.toJson
import com.helper.ext.toStartActivity

class DeviceEmsRealTimeDataFragment : BaseFragment<DeviceEmsViewModel, LayoutBrvGrayBinding>() {

    lateinit var title: String
    var typeId: Int = 0

    companion object {
        /**
         * Stores title and typeId in the arguments so initView can read them back under the same
         * keys.
         */
        fun newInstance(title: String, typeId: Int): DeviceEmsRealTimeDataFragment {
            val fragment = DeviceEmsRealTimeDataFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("typeId", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            // A missing title becomes the text "null" through toString instead of throwing.
            title = getString("title").toString()
            typeId = getInt("typeId")
        }
        // Refresh and load-more are turned off, so the list changes only when the view model
        // emits.
        mBind.brvSmartRefresh.setEnableRefresh(false).setEnableLoadMore(false)
        val brvRecyItem=mBind.brvRecyItem
        brvRecyItem.linear().setup {
            addType<EmsStatusInfo.ItemStatusData>(R.layout.layout_item_ems_realtime_item)
            onBind {
                val data = getModel<EmsStatusInfo.ItemStatusData>()

                findView<TextView>(R.id.tv_item_ems_realtime_title).text = data.name
                val brvRecyItem=findView<RecyclerView>(R.id.brv_item_ems_realtime_list)
                // A new inner adapter is made on every bind because outer rows are recycled, so
                // entries from another row never carry over.
                val vertical = DslAdapter()
                brvRecyItem.adapter=vertical
                brvRecyItem.linear()

               if (data.moduleList.isNotEmpty()){
                   vertical.render {
                       data.moduleList.forEach {
                           // Entries from moduleList show an image and carry the protocol id as
                           // their tag.
                           DeviceEmsRealTimeOneItem()() {
                               deviceId=data.device_id
                               setTitle=it.protocol_cn
                               isImg=true
                               itemTag = it.protocol_id.toString()
                           }
                       }
                   }
               }
                if (data.moduleShowList.isNotEmpty()){
                    vertical.render {
                        data.moduleShowList.forEach {
                            // Entries from moduleShowList show a "more" affordance and carry their
                            // showlist.
                            DeviceEmsRealTimeOneItem()() {
                                deviceId=data.device_id
                                setTitle=it.type_cn
                                isMore=true
                                moreData=it.showlist
                            }
                        }
                    }
                }
                // Click handlers are attached after rendering, so each nested entry opens the
                // detail screen with its parent row's data rather than its own.
                for (item in vertical.dataItems) {
                    item.itemClick = {
                        toStartInfo(data.toJson())
                    }
                }
            }
            onClick(R.id.ll_item) {
                val data = getModel<EmsStatusInfo.ItemStatusData>()
                toStartInfo(data.toJson())
            }


        }

        // Listen for monitor data events of this type until the fragment is destroyed
        receiveEventLive<String>("monitorEmsData" + "${typeId}") {
            // Blank payloads are skipped before parsing.
            if (it.isNotBlank()) {
                handleData(it)
            }
        }

        //获取当前子数据
        mViewModel.getEmsRealTimeDetailData(typeId)?.observe(this) {
            // Each emission replaces the whole model list, which rebinds every row and rebuilds
            // its nested entries.
            mBind.brvRecyItem.models = it
        }


    }


    /**
     * Parses a JSON object of device keys to item lists and sends each list back out as JSON, e.g.
     * {"12":[…]} goes to the tag "deviceData12".
     */
    private fun handleData(data: String) {

        val moduleListType =
            object : TypeToken<Map<String, ArrayList<EmsDeviceMonitorDataBean.MonitorItemBean>>>() {}.type
        val map: Map<String, ArrayList<EmsDeviceMonitorDataBean.MonitorItemBean>> =
            gson.fromJson(data, moduleListType)
        // Forward each device's items to its own channel tag
        map.forEach { k, v ->
            sendEvent(v.toJson(), "deviceData$k")
        }
    }


    /**
     * Puts the row JSON under "itemInfo" for the detail activity.
     */
    fun toStartInfo(info: String) {
        val bundle = Bundle().apply {
            putString("itemInfo", info)
        }
        toStartActivity(DeviceEmsRealTimeDataInfoActivity::class.java, bundle)
    }

}
