// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.entity): DatimeEntity, a date with a time of day.
package com.github.gzuliyujiang.wheelpicker.entity

import java.io.Serializable
import java.util.Calendar

class DatimeEntity : Serializable {
    var date: DateEntity = DateEntity.today()
    var hour = 0
    var minute = 0
    var second = 0

    fun toTimeInMillis(): Long = Calendar.getInstance().apply {
        clear()
        set(date.year, date.month - 1, date.day, hour, minute, second)
    }.timeInMillis

    companion object {
        @JvmStatic
        fun now() = DatimeEntity().also {
            val now = Calendar.getInstance()
            it.date = DateEntity.target(now)
            it.hour = now.get(Calendar.HOUR_OF_DAY)
            it.minute = now.get(Calendar.MINUTE)
            it.second = now.get(Calendar.SECOND)
        }
    }
}
