/*
 * Date reading that never fails: bad text yields the current time.
 */
package com.example.smartgencloud.app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Reads a date written yyyy-MM-dd (as the date rows show it; a time after it is ignored). A text that
     * is no such date gives today.
     */
    fun parseDate(text: String): Date = try {
        // A new formatter is made on each call, and the result is midnight of that day in the
        // device's time zone.
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text) ?: Date()
    } catch (e: ParseException) {
        Date()
    }
}
