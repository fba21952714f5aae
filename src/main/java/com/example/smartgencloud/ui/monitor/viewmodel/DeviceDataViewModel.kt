/*
 * Fetches one page of running-time and energy records and publishes it in timeEnergyListData,
 * replacing whatever page was there before.
 */
package com.example.smartgencloud.ui.monitor.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.ApiConfig
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DeviceInfoTimeEnergyBean
import com.helper.base.BaseViewModel
import com.helper.ext.getStringExt
import com.helper.ext.rxHttpRequest
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import storage.KvStore

class DeviceDataViewModel : BaseViewModel() {
    val timeEnergyListData = MutableLiveData<DeviceInfoTimeEnergyBean>()

    //运行时长/电量, 20 a page
    fun getTimeEnergyList(page: Int, isShowDialog: Boolean = false) = rxHttpRequest {
        onRequest = {
            timeEnergyListData.value = RxHttp.postForm(ApiConfig.getRunningTime)
                .add("token", KvStore.instance().decodeString("EmsToke").orEmpty())
                .add("page", page)
                .add("limit", 20)
                .toAwaitResponse<DeviceInfoTimeEnergyBean>()
                .await()
        }
        // Only when isShowDialog is true does the request ask for the loading dialog (type 1).
        loadingType = if (isShowDialog) 1 else 0
        loadingMessage = getStringExt(R.string.Loading)
        requestCode = ApiConfig.getRunningTime
    }
}
