// Stand-in for Spannable (com.drake.spannable.span): HighlightSpan, text in a colour (no underline) that runs
// onClick when tapped (the TextView needs a LinkMovementMethod).
package com.drake.spannable.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class HighlightSpan(@ColorInt private val color: Int, private val onClick: ((View) -> Unit)? = null) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
