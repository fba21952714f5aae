package api

import app.net.ApiConfig
import com.example.smartgencloud.data.response.DeviceAddBean
import com.example.smartgencloud.data.response.DeviceInfoBean
import com.example.smartgencloud.data.response.DeviceSubInfoBean
import com.example.smartgencloud.data.response.MatterListBean
import rxhttp.toClass
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 机组相关的请求：每个方法只组装请求，调用 await() / async(scope) 时才发出。
 * 型号、品牌、系列、控制器、用户都是下拉选择项 (DeviceAddBean)。
 */
object ControlModelApi {

    //品牌系列下的控制器型号
    fun getControlModel(brandId: String, seriesId: String): Await<ArrayList<DeviceAddBean>> =
        RxHttp.get(ApiConfig.moduleList).add("brandid", brandId).add("seriesid", seriesId).toAwaitResponse()

    //有机组权限的用户
    fun deviceUser(token: String): Await<ArrayList<DeviceAddBean>> =
        RxHttp.get(ApiConfig.gensetUserAllAuth).add("token", token).toAwaitResponse()

    //modem 型号
    fun deviceModel(): Await<ArrayList<DeviceAddBean>> = RxHttp.get(ApiConfig.modemSetList).toAwaitResponse()

    //品牌
    fun deviceBrands(): Await<ArrayList<DeviceAddBean>> = RxHttp.get(ApiConfig.brandList).toAwaitResponse()

    //下级用户
    fun deviceSubInfo(token: String): Await<DeviceSubInfoBean> =
        RxHttp.get(ApiConfig.subList).add("token", token).toAwaitResponse()

    //品牌下的系列
    fun getSeriesList(brandid: String): Await<ArrayList<DeviceAddBean>> =
        RxHttp.get(ApiConfig.seriesList).add("brandid", brandid).toAwaitResponse()

    //编辑机组
    fun editDeviceInfo(map: Map<String, String>): Await<Any> =
        RxHttp.postForm(ApiConfig.gensetUpdate).addAll(map).toAwaitResponse()

    //设置机组图片 (gsimg)
    fun setDeviceImage(map: Map<String, String>): Await<Any> =
        RxHttp.postForm(ApiConfig.gensetUpdate).addAll(map).toAwaitResponse()

    //机组信息 (a bare body, as genset/info answers)
    fun getDeviceInfo(token: String): Await<DeviceInfoBean> =
        RxHttp.get(ApiConfig.gensetInfo).add("token", token).toClass()

    //共享机组列表：第 page 页，状态 status
    fun getMatterList(page: Int, status: String): Await<MatterListBean> =
        RxHttp.get(ApiConfig.gitemList).add("page", page).add("status", status).toAwaitResponse()
}
