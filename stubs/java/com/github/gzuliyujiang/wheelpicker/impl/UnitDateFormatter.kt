// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.impl): UnitDateFormatter, wheel texts with
// their unit (2024年, 01月, 05日).
package com.github.gzuliyujiang.wheelpicker.impl

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import java.util.Locale

class UnitDateFormatter : DateFormatter {
    override fun formatYear(year: Int) = "${year}年"
    override fun formatMonth(month: Int) = String.format(Locale.US, "%02d月", month)
    override fun formatDay(day: Int) = String.format(Locale.US, "%02d日", day)
}
