// Stand-in for the Baidu map SDK's MD5 utility: the lower-case hex MD5 of a string's UTF-8 bytes.
package com.baidu.platform.comapi.util

import java.security.MessageDigest

object MD5 {
    @JvmStatic
    fun getMD5String(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
