package com.example.smartgencloud.ui.device.viewmodel

import api.ControlModelApi
import com.example.smartgencloud.R
import com.example.smartgencloud.data.response.DevicePhoto
import com.helper.ext.getStringExt
import com.helper.ext.RequestCallBack
import java.io.File
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * Configures the request that uploads a device photo and then stores it as the device image.
 */
class UploadDevicePhotoCallback(private val file: File, private val map: MutableMap<String, String>) {

    fun configureRequest(callback: RequestCallBack<Any>) {
        callback.apply {
            // Two requests in order: the upload must finish first because its returned name
            // becomes gsimg; if the upload throws, the image is never set.
            onRequest = {
                val photo = RxHttp.postForm("genset/uploadGensetImage")
                    .addFile("file", file)
                    .toAwaitResponse<DevicePhoto>()
                    .await()
                map["gsimg"] = photo.name
                // The image is only stored while a live data target exists
                iAwaitLiveData?.value = ControlModelApi.setDeviceImage(map).await()
            }
            loadingType = 1
            loadingMessage = getStringExt(R.string.Loading)
            requestCode = "genset/uploadGensetImage"
        }
    }
}
