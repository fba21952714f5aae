/*
 * Shows a device's time-and-energy records in a paged list that can be refreshed and can load
 * more. The first page is requested at start and on retry, with a dialog shown. Each refresh or
 * load-more requests the refresh layout's current page index. Each page arrives through the view
 * model's LiveData, which is observed once the request reports success.
 */
package com.example.smartgencloud.ui.monitor

import android.os.Bundle
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.data.response.DeviceInfoTimeEnergyBean
import com.example.smartgencloud.databinding.LayoutBrvGrayBinding
import com.example.smartgencloud.ui.monitor.viewmodel.DeviceDataViewModel
import com.helper.ext.dp
import com.helper.ext.getColorExt
import com.helper.ext.getStringExt
import com.helper.ext.showToast
import com.helper.net.LoadStatusEntity
import ext.initToolbar
import kotlin.math.ceil

class DeviceTimeAndEnergyActivity : BaseActivity<DeviceDataViewModel, LayoutBrvGrayBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initToolbar(
            title = getStringExt(R.string.device_info_set_three) + "/" + getStringExt(R.string.device_info_set_three_span),
            leftAction = { finish() }, rightAction = {}, showBack = true
        )
        // The refresh layout's own page counter is passed, so each refresh or load-more fetches
        // the matching page.
        mBind.brvSmartRefresh.onRefresh { mViewModel.getTimeEnergyList(index) }
        mBind.brvRecyItem.linear().divider {
            setDivider(0.5F.dp)
            setColor(getColorExt(R.color.gray_e2e))
            setMargin(20, 20, true)
        }.setup {
            addType<DeviceInfoTimeEnergyBean.TimeEnergyBean>(R.layout.item_device_info_data_timeenergy)
            onBind { }
        }
        onLoadRetry()
    }

    override fun onLoadRetry() {
        // A retry always restarts from page 1.
        mViewModel.getTimeEnergyList(1, isShowDialog = true)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        showToast(loadStatus.errorMessage)
        // The error state stays shown until a later request succeeds or a retry is made.
        mBind.brvSmartRefresh.showError()
    }

    override fun onRequestSuccess() {
        mViewModel.timeEnergyListData.observe(this){
            showSuccessUi()
            // A null or empty page shows the empty state and stops load-more. For a total of 45,
            // ceil(45 / 20) is 3, so pages 1 and 2 allow more, and page 3 ends the list.
            if (it.list.isNullOrEmpty()){
                mBind.brvSmartRefresh.showEmpty()
                mBind.brvSmartRefresh.finishLoadMoreWithNoMoreData()
            }else{
                // more pages remain while the current page index is below the page count (20 items per page)
                mBind.brvSmartRefresh.addData(it.list) { mBind.brvSmartRefresh.index < ceil(it.total.toDouble() / 20) }
            }
        }
    }
}
