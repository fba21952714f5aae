// Stand-in for XPopup (com.lxj.xpopup.interfaces): the listeners of the built-in popups and the popup callback.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnCancelListener {
    fun onCancel()
}

fun interface OnInputConfirmListener {
    fun onConfirm(text: String)
}

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}

/** Told when a popup's views have been created (once) and before each show. */
interface XPopupCallback {
    fun onCreated(popupView: BasePopupView)
    fun beforeShow(popupView: BasePopupView)
}

open class SimpleCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView) {}
    override fun beforeShow(popupView: BasePopupView) {}
}
