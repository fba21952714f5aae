// Stand-in for MMKV (Tencent's key-value store; its native library cannot load on a JVM):
// the same calls, persisted on the app's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun decodeString(key: String): String? = prefs.getString(key, null)
    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    // the SharedPreferences-style names MMKV also answers to
    fun getString(key: String, defValue: String?): String? = decodeString(key, defValue)
    fun getInt(key: String, defValue: Int): Int = decodeInt(key, defValue)
    fun putString(key: String, value: String?): MMKV = apply { encode(key, value) }
    fun putInt(key: String, value: Int): MMKV = apply { encode(key, value) }
    fun remove(key: String): MMKV = apply { removeValueForKey(key) }

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun removeValuesForKeys(keys: Array<String>) {
        prefs.edit().apply { keys.forEach { remove(it) } }.commit()
    }

    companion object {
        private var default: MMKV? = null

        /** Opens the store of [context]'s app; returns its folder. */
        @JvmStatic
        fun initialize(context: Context): String {
            default = MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = default ?: throw IllegalStateException("call MMKV.initialize(context) first")
    }
}
