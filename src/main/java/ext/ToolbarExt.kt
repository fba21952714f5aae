/*
 * Configures a CustomToolBar in one call and returns the same bar for chaining.
 */
package ext

import android.app.Activity
import android.view.View
import com.example.smartgencloud.ui.widget.CustomToolBar
import com.gyf.immersionbar.ImmersionBar

/**
 * Sets up a screen's title bar: [title] in the centre; the back button, shown when [showBack], runs
 * [leftAction]; the [rightIcon], shown when it is not 0, runs [rightAction]; [isStatusBar] lays the
 * bar under a see-through status bar.
 */
fun CustomToolBar.initToolbar(
    title: String,
    showBack: Boolean = true,
    leftAction: (CustomToolBar) -> Unit = {},
    rightIcon: Int = 0,
    rightAction: (CustomToolBar) -> Unit = {},
    isStatusBar: Boolean = false,
): CustomToolBar {
    setCenterTitle(title)
    baseToolBar.backView.apply {
        visibility = if (showBack) View.VISIBLE else View.GONE
        // The back listener is set even when the button is hidden. With the default leftAction, a
        // tap does nothing.
        setOnClickListener { leftAction(this@initToolbar) }
    }
    baseToolBar.rightView.apply {
        visibility = if (rightIcon != 0) View.VISIBLE else View.GONE
        // With rightIcon 0 the current image is left in place and the icon stays hidden.
        if (rightIcon != 0) setImageResource(rightIcon)
        setOnClickListener { rightAction(this@initToolbar) }
    }
    if (isStatusBar) {
        (context as? Activity)?.let { ImmersionBar.with(it).titleBar(this).statusBarDarkFont(true).init() }
    }
    return this
}
