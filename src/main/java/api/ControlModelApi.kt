package api

import app.net.ApiConfig
import com.example.smartgencloud.data.response.DeviceInfoBean
import com.example.smartgencloud.data.response.MatterListBean
import rxhttp.toClass
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 机组相关的请求：每个方法只组装请求，调用 await() 时才发出。
 */
object ControlModelApi {

    //机组信息
    fun getDeviceInfo(token: String): Await<DeviceInfoBean> =
        RxHttp.get(ApiConfig.gensetInfo).add("token", token).toClass()

    //共享机组列表：第 page 页，状态 status
    fun getMatterList(page: Int, status: String): Await<MatterListBean> =
        RxHttp.get(ApiConfig.gitemList).add("page", page).add("status", status).toAwaitResponse()
}
