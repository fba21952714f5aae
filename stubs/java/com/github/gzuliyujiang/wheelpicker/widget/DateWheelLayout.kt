// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget): DateWheelLayout, year / month / day
// wheels (the platform's NumberPicker) kept inside a date range; the selected date is read from it.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.annotation.StyleRes
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

/**
 * The wheels here are the platform's NumberPicker, which wraps from one end of its range to the
 * other once it holds more values than it shows, as the year wheel's two hundred years do.
 * AndroidPicker's own wheels stop at their ends unless cyclic scrolling is turned on.
 */
class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val yearWheel = NumberPicker(context)
    private val monthWheel = NumberPicker(context)
    private val dayWheel = NumberPicker(context)
    private var start = DateEntity.yearOnFuture(-100)
    private var end = DateEntity.yearOnFuture(100)
    private var formatter: DateFormatter? = null

    val selectedYear: Int get() = yearWheel.value
    val selectedMonth: Int get() = monthWheel.value
    val selectedDay: Int get() = dayWheel.value

    init {
        orientation = HORIZONTAL
        listOf(yearWheel, monthWheel, dayWheel).forEach {
            it.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            it.setOnValueChangedListener { _, _, _ -> updateRange() }
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setDefaultValue(DateEntity.today())
    }

    /** The wheels' look; not modelled by this stand-in. */
    @Suppress("UNUSED_PARAMETER")
    fun setStyle(@StyleRes style: Int) {}

    /** 0: year, month and day; 1: year and month; 2: month and day. */
    fun setDateMode(mode: Int) {
        yearWheel.visibility = if (mode == 2) View.GONE else View.VISIBLE
        dayWheel.visibility = if (mode == 1) View.GONE else View.VISIBLE
    }

    fun setDateFormatter(formatter: DateFormatter) {
        this.formatter = formatter
        yearWheel.setFormatter { formatter.formatYear(it) }
        monthWheel.setFormatter { formatter.formatMonth(it) }
        dayWheel.setFormatter { formatter.formatDay(it) }
    }

    fun setRange(startValue: DateEntity, endValue: DateEntity) {
        start = startValue
        end = endValue
        updateRange()
    }

    fun setDefaultValue(value: DateEntity) {
        setBounds(yearWheel, start.year, end.year)
        yearWheel.select(value.year)
        updateRange()
        monthWheel.select(value.month)
        updateRange()
        dayWheel.select(value.day)
    }

    /** Selects [value], or the nearest end of the wheel's range. */
    private fun NumberPicker.select(value: Int) {
        this.value = value.coerceIn(minValue, maxValue)
    }

    private fun setBounds(wheel: NumberPicker, low: Int, high: Int) {
        wheel.minValue = minOf(wheel.minValue, low)
        wheel.maxValue = high
        wheel.minValue = low
    }

    private fun updateRange() {
        setBounds(yearWheel, start.year, end.year)
        val year = yearWheel.value
        setBounds(monthWheel, if (year == start.year) start.month else 1, if (year == end.year) end.month else 12)
        val month = monthWheel.value
        val days = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        setBounds(
            dayWheel,
            if (year == start.year && month == start.month) start.day else 1,
            if (year == end.year && month == end.month) minOf(end.day, days) else days
        )
    }
}
