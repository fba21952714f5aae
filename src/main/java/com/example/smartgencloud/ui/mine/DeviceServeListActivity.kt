/*
 * The repair request list screen, built on a BRV list with pull-to-refresh and load-more. Each
 * DeviceRepairData row is bound by RepairItemBinder. Loading starts through onLoadRetry, which
 * asks for page 1. Refresh and load-more ask for the page index kept by the refresh layout.
 * Results arrive through mViewModel.deviceRepairList, which onRequestSuccess observes, turning
 * each emission into an empty state or appended rows.
 */
package com.example.smartgencloud.ui.mine

import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.databinding.LayoutBrvGrayBinding
import com.example.smartgencloud.ui.mine.viewmodel.MineViewModel
import com.helper.ext.getStringExt
import ext.initToolbar
import kotlin.math.ceil

/**
 * @description:设备故障报修列表页面
 */
class DeviceServeListActivity : BaseActivity<MineViewModel, LayoutBrvGrayBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initToolbar(
            title = getStringExt(R.string.home_device_repair_list),
            leftAction = { finish() },
            rightAction = {},
            showBack = true
        )
        mBind.run {
            brvSmartRefresh.onRefresh {
                mViewModel.getDeviceRepairList(index)
            }.onLoadMore {
                mViewModel.getDeviceRepairList(index)
            }

            brvRecyItem.linear().setup {
                addType<DeviceRepairData> { R.layout.layout_view_item_list }
                // The binder gets the activity because the button binders use it as dialog
                // context, as lifecycle owner and to reach mViewModel.
                onBind(RepairItemBinder(this@DeviceServeListActivity))
            }

        }
        onLoadRetry()
    }


    override fun onLoadRetry() {
        // The first load asks for page 1 directly instead of using the refresh layout's index.
        mViewModel.getDeviceRepairList(1, true)
    }

    override fun onRequestSuccess() {
        mViewModel.deviceRepairList.observe(this) { bean ->
            showSuccessUi()
            // A null or empty list shows the empty state and turns off further load-more.
            if (bean.list.isNullOrEmpty()) {
                mBind.brvSmartRefresh.showEmpty()
                mBind.brvSmartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                mBind.brvSmartRefresh.addData(bean.list) {
                    // This predicate tells addData whether more pages remain, using pages of 20.
                    // For example, a total of 45 gives ceil(2.25) = 3, so load-more stays on while
                    // the index is 1 or 2 and stops at 3.
                    mBind.brvSmartRefresh.index < ceil(bean.total / 20.0)
                }
            }
        }

    }


}
