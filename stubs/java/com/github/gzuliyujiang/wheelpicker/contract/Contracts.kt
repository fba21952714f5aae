// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract): the date picker's formatter and
// pick listener.
package com.github.gzuliyujiang.wheelpicker.contract

/** Text shown for each year / month / day on the wheels. */
interface DateFormatter {
    fun formatYear(year: Int): String
    fun formatMonth(month: Int): String
    fun formatDay(day: Int): String
}

fun interface OnDatePickedListener {
    fun onDatePicked(year: Int, month: Int, day: Int)
}
