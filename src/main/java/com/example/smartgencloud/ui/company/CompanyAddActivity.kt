/*
 * Screen for adding a company by ID. initView sets up the toolbar, the OK label and a one-row list
 * holding a numeric InputViewItem tagged "cId". A scan result returned to onActivityResult fills
 * that row. The OK click reads the row's value and passes it to setCompanyAdd, and when the
 * returned LiveData emits, the screen shows a success toast and closes.
 */
package com.example.smartgencloud.ui.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.findItemByTag
import com.angcyo.dsladapter.updateItemByTag
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.databinding.ActivityDeviceAddBinding
import com.example.smartgencloud.ui.company.viewmodel.CompanyManageViewModel
import com.example.smartgencloud.ui.device.item.InputViewItem
import com.helper.ext.clickNoRepeat
import com.helper.ext.getDrawableExt
import com.helper.ext.getStringExt
import com.helper.ext.showToast
import com.huawei.hms.ml.scan.HmsScan
import ext.initToolbar

class CompanyAddActivity : BaseActivity<CompanyManageViewModel, ActivityDeviceAddBinding>() {
    /**
     * Holds the single input row, which both the scan result and the OK click look up by its tag.
     */
    val inputListItem = DslAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        //标题栏信息
        mToolbar.initToolbar(
            title = getStringExt(R.string.home_company_four),
            leftAction = {
                finish()
            },
            rightAction = ToolbarNoopAction,
            showBack = true
        )
        mBind.tvDeviceAddOk.setText(getStringExt(R.string.mine_ok))

        mBind.brvDeviceAdd.apply {
            adapter = inputListItem
            linear()
            divider(DividerConfigAction)
        }
        inputListItem.render {
            // The "cId" tag is also passed to findItemByTag() and updateItemByTag() below, so all three must stay the same.
            InputViewItem()() {
                context=this@CompanyAddActivity
                title=getStringExt(R.string.home_company_four_one)
                hit=String.format(getStringExt(R.string.home_device_add_one_hit),getStringExt(R.string.home_company_four_one))
                inputType= InputType.TYPE_CLASS_NUMBER
                // The !! throws if the drawable resource cannot be loaded.
                drawable= getDrawableExt(R.drawable.ic_device_add_scancode)!!
                itemTag="cId"
                itemKey="cId"
            }
        }
    }

    //扫描二维码
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only request code 600 is treated as a scan; results with any other code are ignored.
            if (requestCode == 600) {
                // The extra is cast to HmsScan, and its originalValue, the raw scanned text,
                // becomes the row's input.
                val obj: Parcelable? = data.getParcelableExtra("SCAN_RESULT")
                if (obj != null) {
                    (inputListItem.adapterItems.findItemByTag("cId") as InputViewItem).inputText = (obj as HmsScan).originalValue
                    // Lets the list rebind the row so the scanned text is shown.
                    inputListItem.updateItemByTag("cId")
                }
            }
        }
    }
    override fun onBindViewClick() {
        mBind.tvDeviceAddOk.clickNoRepeat {
            // If setCompanyAdd returns null, nothing is observed, so no toast appears and the
            // screen stays open.
            mViewModel.setCompanyAdd((inputListItem.adapterItems.findItemByTag("cId") as InputViewItem).getValue()).also {live->
                live?.observe(this@CompanyAddActivity){
                    showToast(getStringExt(R.string.Success))
                    finish()
                }
            }
        }
    }
}
