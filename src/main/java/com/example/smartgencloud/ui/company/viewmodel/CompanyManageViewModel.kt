/*
 * Asks to join a company: setCompanyAdd posts the id as form field cId to userapplyAdd and stores
 * the response in the call's own LiveData.
 */
package com.example.smartgencloud.ui.company.viewmodel

import app.net.ApiConfig
import com.example.smartgencloud.R
import com.helper.base.BaseViewModel
import com.helper.ext.getStringExt
import com.helper.ext.rxHttpRequestCallBack
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class CompanyManageViewModel : BaseViewModel() {

    //申请加入公司（按公司ID）
    fun setCompanyAdd(cId: String) = rxHttpRequestCallBack<Any> {
        // The safe call drops the response when iAwaitLiveData is null.
        onRequest = {
            iAwaitLiveData?.value = RxHttp.postForm(ApiConfig.userapplyAdd)
                .add("cId", cId)
                .toAwaitResponse<Any>()
                .await()
        }
        loadingType = 1
        loadingMessage = getStringExt(R.string.Loading)
        requestCode = ApiConfig.userapplyAdd
    }
}
