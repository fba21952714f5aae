/*
 * Shows the user's device repair orders in a paged list with pull-to-refresh and load-more.
 * initView wires refresh and load-more to MineViewModel.getDeviceMyRepairList with the refresh
 * layout's page index. It also binds each order to a nested detail list and a row of buttons that
 * depends on the order's status. onRequestSuccess observes deviceRepairMyList and appends each
 * page as it arrives. The buttons send setDeviceRepair requests keyed by the order id and a type
 * code.
 */
package com.example.smartgencloud.ui.mine

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiConfig
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.dslItem
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.data.response.DeviceRepairData
import com.example.smartgencloud.databinding.LayoutBrvGrayBinding
import com.example.smartgencloud.ui.company.item.CompanyReviewTwoItem
import com.example.smartgencloud.ui.mine.viewmodel.MineViewModel
import com.example.smartgencloud.ui.widget.item.SublistImageItem
import com.helper.ext.getStringExt
import com.helper.ext.visibleOrGone
import com.lxj.xpopup.XPopup
import ext.initToolbar
import kotlin.math.ceil

/**
 * Uses the shared gray list layout: a refresh container holding one RecyclerView whose rows are
 * DeviceRepairData orders.
 */
class DeviceMyServeActivity : BaseActivity<MineViewModel, LayoutBrvGrayBinding>() {

    /**
     * Sets up the toolbar, the paging callbacks and the row binding, then starts the first load
     * through onLoadRetry.
     */
    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.initToolbar(
            getStringExt(R.string.home_device_repair_my),
            leftAction = { finish() },
            rightAction = {},
            showBack = true
        )

        // Refresh and load-more both pass the refresh layout's current index, so the page to fetch
        // comes from that index rather than being tracked here.
        mBind.brvSmartRefresh.onRefresh { mViewModel.getDeviceMyRepairList(index) }
            .onLoadMore { mViewModel.getDeviceMyRepairList(index) }

            // Each order is one row of layout_view_item_list, which holds a title plus two nested
            // RecyclerViews, one for details and one for buttons.
            mBind.brvRecyItem.linear().setup {
                addType<DeviceRepairData>(R.layout.layout_view_item_list)
                onBind {
                    val repair = getModel<DeviceRepairData>()
                    val titleView = findView<AppCompatTextView>(R.id.tv_item_detail_title)
                    val brvList = findView<RecyclerView>(R.id.brv_item_detail_list)
                    val brvButtons = findView<RecyclerView>(R.id.brv_item_detail_botton)

                    titleView.text = repair.order

                    // New adapters are created on every bind, so a recycled row's nested lists are
                    // rebuilt from the current order and never keep items from an earlier one.
                    val adapter = DslAdapter()
                    brvList.adapter = adapter
                    //线性排列
                    brvList.linear()

                    adapter.render {
                        CompanyReviewTwoItem().invoke {
                            setTitle = "机组名称"
                            // A null field skips setContent, leaving the item's content as it was
                            // set up by CompanyReviewTwoItem.
                            repair.gsname?.let { setContent = it }
                        }
                        CompanyReviewTwoItem().invoke {
                            setTitle = "联系人"
                            repair.lianxiren?.let { setContent = it }
                        }

                        CompanyReviewTwoItem().invoke {
                            setTitle = "联系电话"
                            repair.lianxidianhua?.let { setContent = it }
                        }

                        // The image field holds paths joined by "|", and each path gets its own
                        // row prefixed with ApiConfig.baseUrl. For example "a.jpg|b.jpg" gives two
                        // image rows. A blank field adds no rows, so no row points at the bare
                        // base URL.
                        if (repair.guzhangtupian.isNotBlank()) {
                            repair.guzhangtupian.split("|").forEach { fileUrl ->
                                SublistImageItem().invoke {
                                    setTitle = "故障图片"
                                    setValue = ApiConfig.baseUrl + fileUrl
                                }
                            }
                        }

                        CompanyReviewTwoItem().invoke {
                            setTitle = "故障描述"
                            repair.guzhangmiaoshu?.let { setContent = it }
                        }

                        CompanyReviewTwoItem().invoke {
                            setTitle = "处理方案"
                            repair.chulifangan?.let { setContent = it }
                        }
                        CompanyReviewTwoItem().invoke {
                            setTitle = "处理结果"
                            repair.chulijieguo?.let { setContent = it }
                        }

                        CompanyReviewTwoItem().invoke {
                            setTitle = "状态"
                            setContent = (
                                when (repair.status) {
                                    1 -> "待受理"
                                    2 -> "服务中"
                                    3 -> "已完成"
                                    4 -> "已评价"
                                    5 -> "已取消"
                                    else -> ""
                                }
                            )
                        }

                        CompanyReviewTwoItem().invoke {
                            setTitle = "报修时间"
                            repair.addtime?.let { setContent = it }
                        }
                    }

                    val buttonAdapter = DslAdapter()
                    brvButtons.adapter = buttonAdapter
                    // Buttons are laid out in a horizontal grid.
                    brvButtons.grid(orientation = RecyclerView.HORIZONTAL)
                    buttonAdapter.render {

                        // Only status 1 gets this button. After confirmation it sends type 1 with
                        // the order id.
                        if (repair.status == 1){
                            dslItem(R.layout.layout_view_item_botton) {
                                itemBindOverride = { itemHolder, _, _, _ ->
                                    itemHolder.tv(R.id.tv_detail_item_more)?.apply {
                                        text = "撤回"
                                        setOnClickListener {
                                            XPopup.Builder(this@DeviceMyServeActivity).asConfirm(
                                                "提示",
                                                "此操作删除, 是否继续?",
                                            ){
                                                mViewModel.setDeviceRepair(mapOf("id" to repair.id, "type" to 1))?.observe(this@DeviceMyServeActivity){
                                                }
                                            }.show()
                                        }
                                    }
                                }
                            }
                        }

                        // Only status 3 gets this button. It opens an input dialog and sends the
                        // entered text as pingjia with type 2.
                        if (repair.status == 3){
                            dslItem(R.layout.layout_view_item_botton) {
                                itemBindOverride = { itemHolder, _, _, _ ->
                                    itemHolder.tv(R.id.tv_detail_item_more)?.apply {
                                        text = "评价"
                                        setOnClickListener {
                                            // 启动评价输入对话框
                                            XPopup.Builder(this@DeviceMyServeActivity).asInputConfirm(
                                                "评价",
                                                "",
                                            ){
                                                mViewModel.setDeviceRepair(mapOf("id" to repair.id, "type" to 2, "pingjia" to it))?.observe(this@DeviceMyServeActivity){
                                                }
                                            }.show()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Orders in any status other than 1 or 3 render no buttons, so the button list
                    // is hidden instead of leaving an empty strip.
                    brvButtons.visibleOrGone(buttonAdapter.dataItems.size > 0)
                }
            }

        onLoadRetry()
    }

    /**
     * Requests page 1. It is used both for the first load and for retrying after a failed load.
     */
    override fun onLoadRetry() = mViewModel.getDeviceMyRepairList(1, true)

    /**
     * Registers the observer that receives every page of results for the lifetime of the activity.
     */
    override fun onRequestSuccess() {
        mViewModel.deviceRepairMyList.observe(this@DeviceMyServeActivity) {

            showSuccessUi()

            // An empty or null list shows the empty state and disables further load-more.
            if (it.list.isNullOrEmpty()) {
                mBind.brvSmartRefresh.showEmpty()
                mBind.brvSmartRefresh.finishLoadMoreWithNoMoreData()
            } else {

                // The more-data check assumes 20 orders per page. With total 45, ceil(45 / 20.0)
                // is 3, so load-more stays enabled while the index is below 3.
                mBind.brvSmartRefresh.addData(it.list) { mBind.brvSmartRefresh.index < ceil(it.total / 20.toDouble()) }

            }
        }
    }
}
