package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DevicePhoto
import com.helper.ext.ContextExt
import com.helper.ext.RequestCallBack
import java.io.File
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.c_2
import rxhttp.wrapper.utils.javaTypeOf

/**
 * Configures the request that uploads a device photo and then stores it as the device image.
 */
class UploadDevicePhotoCallback(private val file: File, private val map: MutableMap<String, String>) {

    fun configureRequest(callback: RequestCallBack<Any>) {
        callback.apply {
            // Two requests in order: the upload must finish first because its returned name
            // becomes gsimg; if the upload throws, the image is never set.
            block = {
                val photo = RxHttp.postForm("genset/uploadGensetImage")
                    .addFile("file", file)
                    .toAwait<DevicePhoto>(c_2.a(javaTypeOf<DevicePhoto>()))
                    .await()
                map["gsimg"] = photo.name
                // The image is only stored while a live data target exists
                liveData?.value = ControlModelApi.setDeviceImage(map).await()
            }
            type = 1
            loadingText = ContextExt.getString(R.string.Loading)
            url = "genset/uploadGensetImage"
        }
    }
}
