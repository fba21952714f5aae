// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.entity): DateEntity, a calendar date
// (month and day from 1); toString() gives yyyy-MM-dd.
package com.github.gzuliyujiang.wheelpicker.entity

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateEntity : Serializable {
    var year = 0
    var month = 0
    var day = 0

    fun toTimeInMillis(): Long = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }.timeInMillis

    override fun toString() = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)

    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int) = DateEntity().also {
            it.year = year
            it.month = month
            it.day = day
        }

        @JvmStatic
        fun target(calendar: Calendar) =
            target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

        @JvmStatic
        fun target(date: Date) = target(Calendar.getInstance().apply { time = date })

        @JvmStatic
        fun target(timeInMillis: Long) = target(Date(timeInMillis))

        @JvmStatic
        fun today() = target(Date())

        /** Today moved by [years] (negative: into the past). */
        @JvmStatic
        fun yearOnFuture(years: Int) = target(Calendar.getInstance().apply { add(Calendar.YEAR, years) })
    }
}
