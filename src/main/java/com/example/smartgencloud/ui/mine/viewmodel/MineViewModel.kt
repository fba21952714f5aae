/*
 * Loads the two repair-order lists page by page into their own LiveData and posts updates to
 * single repair orders. Both list calls go through repairPage, which posts the page number and a
 * fixed limit of 20 to its URL and stores the parsed data in the LiveData it was given. The update
 * call posts the caller's map unchanged and hands the parsed result to the awaiting LiveData that
 * rxHttpRequestCallBack provides.
 */
package com.example.smartgencloud.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.ApiConfig
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceRepairListData
import com.helper.base.BaseViewModel
import com.helper.ext.getStringExt
import com.helper.ext.rxHttpRequest
import com.helper.ext.rxHttpRequestCallBack
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class MineViewModel : BaseViewModel() {
    /**
     * Each load replaces the value with that one page alone; earlier pages are not kept here.
     */
    val deviceRepairList = MutableLiveData<DeviceRepairListData>()
    val deviceRepairMyList = MutableLiveData<DeviceRepairListData>()

    /** 报修列表: one page of 20; refresh shows the loading dialog. */
    fun getDeviceRepairList(page: Int, refresh: Boolean = false) =
        repairPage(ApiConfig.baoxiuList, page, refresh, deviceRepairList)

    /** 我的报修: one page of 20; refresh shows the loading dialog. */
    fun getDeviceMyRepairList(page: Int, refresh: Boolean = false) =
        repairPage(ApiConfig.baoxiuMy, page, refresh, deviceRepairMyList)

    private fun repairPage(url: String, page: Int, refresh: Boolean, target: MutableLiveData<DeviceRepairListData>) =
        rxHttpRequest {
            onRequest = {
                target.value = RxHttp.postForm(url).add("page", page).add("limit", 20)
                    .toAwaitResponse<DeviceRepairListData>().await()
            }
            // Only a refresh asks for loading type 1; any other page passes 0.
            loadingType = if (refresh) 1 else 0
            loadingMessage = getStringExt(R.string.Loading)
            // Each list reports under its own URL as requestCode, so the two lists' requests stay
            // distinct.
            requestCode = url
        }

    /** 更新报修单: type 1 撤回, 2 评价 (pingjia), 3 接单 (chulifangan), 4 完成 (chulijieguo). */
    fun setDeviceRepair(map: Map<String, Any>) = rxHttpRequestCallBack<Any> {
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm(ApiConfig.baoxiuUpdate).addAll(map).toAwaitResponse<Any>().await()
        }
        loadingType = 1
        loadingMessage = getStringExt(R.string.Loading)
        requestCode = ApiConfig.baoxiuUpdate
    }
}
