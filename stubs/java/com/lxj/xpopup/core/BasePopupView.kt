// Stand-in for XPopup (com.lxj.xpopup.core): BasePopupView, the base of every popup. show() adds the popup as a
// full-screen view on top of the activity's decor view (so activity.findViewById finds its views); dismiss()
// removes it. Back press and taps outside the popup's own layout dismiss it when the options allow.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

abstract class BasePopupView(context: Context) : FrameLayout(context) {

    /** The options given by XPopup.Builder. */
    var popupInfo: PopupInfo? = null

    /** The popup's own layout (getImplLayoutId()), inflated on the first show. */
    lateinit var popupImplView: View
    private var created = false
    private var backCallback: OnBackPressedCallback? = null

    protected open fun getImplLayoutId(): Int = 0

    /** Where the popup's layout sits in the full-screen popup view. */
    protected open val implGravity: Int = Gravity.CENTER

    /** Called once, after popupImplView has been inflated: find and set up the popup's views here. */
    protected open fun onCreate() {}

    /** Called on each show, once the popup is on screen: attached popups take their place here. */
    protected open fun doAttach() {}

    val isShow: Boolean get() = parent != null

    fun show(): BasePopupView {
        if (isShow) return this
        var ctx = context
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        val activity = ctx as? Activity ?: return this
        val info = popupInfo ?: PopupInfo().also { popupInfo = it }
        if (!created) {
            created = true
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            (popupImplView.layoutParams as LayoutParams).apply { if (gravity == -1) gravity = implGravity }
            popupImplView.isClickable = true
            addView(popupImplView)
            onCreate()
            info.xPopupCallback?.onCreated(this)
        }
        (activity.window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Only onCreated and beforeShow reach the callback in this stub; XPopup also calls onShow
        // once the popup is shown.
        info.xPopupCallback?.beforeShow(this)
        if (info.hasShadowBg) setBackgroundColor(0x7F000000)
        doAttach()
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (info.isDismissOnBackPressed) dismiss()
                }
            }.also { activity.onBackPressedDispatcher.addCallback(it) }
        }
        return this
    }

    /**
     * Removes the popup at once, with no animation and without the callback's beforeDismiss and
     * onDismiss, which XPopup calls on dismissal.
     */
    open fun dismiss() {
        val parent = parent as? ViewGroup ?: return
        parent.removeView(this)
        backCallback?.remove()
        backCallback = null
        if (popupInfo?.isDestroyOnDismiss == true) {
            removeAllViews()
            created = false
        }
    }

    /** Reached only by touches outside popupImplView. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val info = popupInfo ?: return true
        if (info.isClickThrough) {
            if (event.action == MotionEvent.ACTION_DOWN && info.isDismissOnTouchOutside) post { dismiss() }
            return false
        }
        if (event.action == MotionEvent.ACTION_UP && info.isDismissOnTouchOutside) dismiss()
        return true
    }
}
