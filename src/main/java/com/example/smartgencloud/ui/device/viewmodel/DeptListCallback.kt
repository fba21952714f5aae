/*
 * Wires a RequestCallBack to DeptListAction with loading type 0 and the endpoint path as the
 * request code; unlike the other callbacks here, it sets no loading message.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.CompanyDeptData
import com.helper.ext.RequestCallBack

object DeptListCallback : (RequestCallBack<ArrayList<CompanyDeptData>>) -> Unit{

    override fun invoke(callback: RequestCallBack<ArrayList<CompanyDeptData>>) {
        callback.onRequest = { DeptListAction(callback).invoke() }
        callback.loadingType = 0
        callback.requestCode = "department/list"
    }
}
