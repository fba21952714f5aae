/*
 * Saves and reloads controller configurations as .hgm text files, and compares value maps.
 * readConfig reads back exactly the address=value lines that saveConfig writes, skipping its
 * series line and block headers.
 */
package com.example.smartgencloud.app.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.example.smartgencloud.data.response.configRead
import com.helper.base.AppHelper
import java.io.File
import java.io.IOException

/**
 * 配置文件 (.hgm): a controller configuration saved in the app's own storage. A file holds its series,
 * then for each read block a "[address,length]" line and its "address=value" lines.
 */
class ConfigFileHelper {

    /** The folder of the .hgm files (null when the app's storage is not available). */
    fun getConfigDir(): File? = AppHelper.appContext().getExternalFilesDir("hgm")

    /** Writes <name>.hgm with the [values] of the addresses that the [blocks] cover; false when it cannot be written. */
    fun saveConfig(seriesname: String, name: String, values: Map<String, Number>, blocks: List<configRead>): Boolean {
        val dir = getConfigDir() ?: return false
        return try {
            File(dir, "$name.hgm").bufferedWriter().use { out ->
                out.write("series=$seriesname\n")
                blocks.forEach { block ->
                    out.write("[${block.address},${block.length}]\n")
                    // Each block covers address until address+length. Addresses absent from values
                    // are skipped and values are truncated to Int: block [100,3] with {100=5,
                    // 102=7.9} writes 100=5 and 102=7.
                    for (address in block.address until block.address + block.length) {
                        values[address.toString()]?.let { out.write("$address=${it.toInt()}\n") }
                    }
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    /** The address -> value map of the .hgm file at [path]. */
    fun readConfig(path: String): MutableMap<String, Int> {
        val map = LinkedHashMap<String, Int>()
        // A missing file throws here, since nothing is caught. Lines without '=' give an empty
        // address and are dropped, and a repeated address keeps its last value.
        File(path).forEachLine { line ->
            val address = line.substringBefore('=', "")
            val value = line.substringAfter('=').trim().toIntOrNull()
            if (address.toIntOrNull() != null && value != null) map[address] = value
        }
        return map
    }

    /** The entries of [b] whose value differs from [a]'s or that [a] lacks ([type] 1, by value: all the callers ask). */
    fun compareMap(a: Map<String, Number>, b: Map<String, Number>, @Suppress("UNUSED_PARAMETER") type: Int): MutableMap<String, Int> {
        val diff = LinkedHashMap<String, Int>()
        // Values are compared after toInt, so 3.9 equals 3, and keys only in a are ignored: a
        // {1=5, 2=6} with b {1=5, 2=7, 3=0} gives {2=7, 3=0}.
        b.forEach { (address, value) ->
            if (a[address]?.toInt() != value.toInt()) diff[address] = value.toInt()
        }
        return diff
    }

    /** A content URI of [file] through the app's FileProvider of [authority], for other apps to read. */
    fun getFileUri(context: Context, authority: String, file: File): Uri = FileProvider.getUriForFile(context, authority, file)
}
