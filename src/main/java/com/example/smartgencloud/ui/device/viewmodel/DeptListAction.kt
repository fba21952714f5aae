/*
 * Loads departments with a GET to department/list and writes the awaited list of CompanyDeptData
 * to the callback's live data.
 */
package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.data.response.CompanyDeptData
import com.helper.ext.RequestCallBack
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class DeptListAction(private val callback: RequestCallBack<ArrayList<CompanyDeptData>>) {

    suspend fun invoke(){
        // If the callback holds no live data, this returns before any request is made.
        val liveData = callback.iAwaitLiveData?: return
        liveData.value = RxHttp.get("department/list")
            .toAwait<ArrayList<CompanyDeptData>>()
            .await()
    }
}
