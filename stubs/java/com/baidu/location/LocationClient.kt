// Stand-in for the Baidu location SDK (com.baidu.location): LocationClient, here only the privacy consent the
// app gives before the SDK may start (no location device on this stand-in).
package com.baidu.location

class LocationClient {
    companion object {
        private var agreed = false

        @JvmStatic
        fun setAgreePrivacy(agree: Boolean) {
            // The flag is stored here and never read, whereas the real Baidu location SDK checks
            // this consent before a LocationClient may be created.
            agreed = agree
        }
    }
}
