// Stand-in for the Baidu map SDK (com.baidu.mapapi): SDKInitializer, privacy consent and start-up of the map SDK
// (no map renderer on this stand-in). As the SDK does, initialize refuses to start before consent.
package com.baidu.mapapi

import android.content.Context

object SDKInitializer {
    private var agreed = false

    @JvmStatic
    fun setAgreePrivacy(context: Context, agree: Boolean) {
        agreed = agree
    }

    @JvmStatic
    fun initialize(context: Context) {
        // Apart from this check, initialize does nothing in this stub, whereas the real SDK also
        // starts the map engine.
        if (!agreed) throw IllegalStateException("Baidu map SDK: privacy terms not agreed")
    }
}
