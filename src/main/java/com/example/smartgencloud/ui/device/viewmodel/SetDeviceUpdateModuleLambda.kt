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
 * This builds the same three fields as the modem request but sends them to
 * "genset/updatesetmodule". The stored values are read again on every run.
 */
object SetDeviceUpdateModuleLambda :
    (RequestCallBack<Any>) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(rxHttpRequestCallBack: RequestCallBack<Any>) {
        rxHttpRequestCallBack.apply {
            setCoroutine {
                // With no liveData holder, nothing is requested and no result is kept.
                liveData?.let {
                    it.value = a_2.c(
                        o_2.j.m("genset/updatesetmodule")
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
