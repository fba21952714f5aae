/*
 * Builds the app's white title bar in code: a 48dp row with a square back icon at the start, a
 * square icon at the end and a one-line centred title between them. Both icons start hidden.
 * initToolbar in ToolbarExt shows the icons and sets their click actions, and setCenterTitle
 * writes the title.
 */
package com.example.smartgencloud.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.smartgencloud.R
import com.helper.ext.dp2px

/**
 * The title bar BaseActivity puts above a screen: back on the left, the title in the centre and an
 * icon on the right (set up with ext.initToolbar).
 */
class CustomToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val baseToolBar = BaseToolBar(context)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        addView(baseToolBar, LayoutParams(LayoutParams.MATCH_PARENT, dp2px(48)))
    }

    fun setCenterTitle(title: CharSequence) {
        baseToolBar.titleView.text = title
    }
}

/** The row of the title bar: [backView], [titleView] and [rightView] (the right icon). */
class BaseToolBar(context: Context) : RelativeLayout(context) {
    val backView = ImageView(context)
    val titleView = TextView(context)
    val rightView = ImageView(context)

    init {
        val size = dp2px(48)
        val padding = dp2px(12)
        backView.setImageResource(R.drawable.ic_toolbar_back)
        for (icon in listOf(backView, rightView)) {
            icon.setPadding(padding, padding, padding, padding)
            icon.visibility = View.GONE
        }
        addView(backView, LayoutParams(size, size).apply { addRule(ALIGN_PARENT_START) })
        addView(rightView, LayoutParams(size, size).apply { addRule(ALIGN_PARENT_END) })
        titleView.apply {
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // The value is in scale-independent pixels, because the textSize property sets the
            // size in sp.
            textSize = 17f
            setTextColor(ContextCompat.getColor(context, R.color.black_b3121))
        }
        // The title fills the row but keeps 48dp margins at both ends, equal to an icon's width.
        // That keeps it centred, and it ellipsizes before reaching the icon areas whether or not
        // the icons are shown.
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            marginStart = size
            marginEnd = size
        })
    }
}
