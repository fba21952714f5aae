package com.example.smartgencloud.ui.device.viewmodel

import com.example.smartgencloud.R
import com.helper.ext.RequestCallBack
import com.helper.ext.getString
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.a_2
import rxhttp.wrapper.param.c_2
import rxhttp.wrapper.param.o_2
import storage.MmkvStorage

/**
 * One shared object serves every call. The tokens and language are read from MmkvStorage each time
 * the coroutine runs, not when the object is created.
 */
object SetDeviceUpdateModemLambda :
    (RequestCallBack<Any>) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(rxHttpRequestCallBack: RequestCallBack<Any>) {
        rxHttpRequestCallBack.apply {
            setCoroutine {
                liveData?.let {
                    it.value = a_2.c(
                        o_2.j.m("genset/updatesetmodem")
                            .P0("token", MmkvStorage.getMmkv().decodeString("deviceToke"))
                            .P0("utoken", MmkvStorage.getMmkv().decodeString("userToken"))
                            .P0("language", MmkvStorage.getMmkv().decodeString("language")),
                        c_2.a.a(typeOf<Any>().javaType)
                    ).await()
                }
            }
            setMethod(1)
            setLoadingText(getString(R.string.Loading))
            setUrl("genset/updatesetmodem")
        }
    }
}
