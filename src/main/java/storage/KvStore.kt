/*
 * Hands out MMKV's default instance, the one shared store that every key here is read from and
 * written to.
 */
package storage

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store (MMKV, set up by the Application).
 */
object KvStore {
    @JvmStatic
    fun instance(): MMKV = MMKV.defaultMMKV()
}
