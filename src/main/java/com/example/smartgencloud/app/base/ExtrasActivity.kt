/*
 * A fallback screen that shows its intent extras as text below a title bar. onCreate picks the
 * title, builds the body and stacks the two, and extrasView renders the extras as sorted lines.
 */
package com.example.smartgencloud.app.base

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.example.smartgencloud.R
import com.example.smartgencloud.ui.widget.CustomToolBar
import com.helper.ext.dp2px
import ext.initToolbar

/**
 * A screen the app opens whose own features lie outside this app: under its title bar (the "title"
 * extra, else the screen's label) it lists the other extras it was given, one "key: value" a line,
 * on its data-binding layout [layoutId] where it has one.
 */
open class ExtrasActivity(private val layoutId: Int = 0) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras an empty bundle is used, so the title falls back to the screen's label
        // and the text stays empty.
        val extras = intent.extras ?: Bundle()
        val toolbar = CustomToolBar(this).initToolbar(extras.getString("title") ?: title.toString(), leftAction = { finish() })
        // A layout's root must be a ViewGroup for this cast, and the extras text is appended after
        // that root's own children.
        val body = if (layoutId != 0) DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, null, false).root as ViewGroup
        else LinearLayout(this)
        body.addView(extrasView(extras), MATCH_PARENT, WRAP_CONTENT)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, MATCH_PARENT, WRAP_CONTENT)
            addView(body, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
    }
}

/** The "key: value" lines of [extras] but its "title", one a line. */
fun Context.extrasView(extras: Bundle) = TextView(this).apply {
    id = R.id.tv_extras
    setPadding(dp2px(16), dp2px(16), dp2px(16), dp2px(16))
    // Keys are sorted and "title" is dropped: {title=A, b=2, a=x} gives "a: x" then "b: 2".
    // Bundle.get is deprecated but reads a value of any type.
    @Suppress("DEPRECATION")
    text = extras.keySet().filter { it != "title" }.sorted().joinToString("\n") { "$it: ${extras.get(it)}" }
}
