// Stand-in for Spannable (com.drake.spannable): replaceSpan replaces each match in a text. The replacement
// returns null (leave the match), a CharSequence (new text for it) or a span (applied to it; on a Spannable
// text that only gets spans, in place).
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder

fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    val regex = Regex(Regex.escape(oldValue), if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet())
    val results = regex.findAll(this).map { it to replacement(it) }.filter { it.second != null }.toList()
    if (results.isEmpty()) return this
    val out: Spannable =
        if (this is Spannable && results.none { it.second is CharSequence }) this else SpannableStringBuilder(this)
    results.asReversed().forEach { (match, value) ->
        val start = match.range.first
        val end = match.range.last + 1
        if (value is CharSequence) (out as SpannableStringBuilder).replace(start, end, value)
        else out.setSpan(value, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return out
}
