// Stand-in for XPopup (com.lxj.xpopup): XPopup.Builder collects a popup's options and builds the built-in popups
// (confirm, input confirm, centred list) or takes the app's own (asCustom).
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback

class XPopup private constructor() {

    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        /**
         * isViewMode is only stored in this stub, which always adds the popup to the activity's
         * decor view; XPopup does that only in view mode and otherwise shows the popup in a
         * dialog.
         */
        fun isViewMode(value: Boolean) = apply { info.isViewMode = value }
        fun dismissOnBackPressed(value: Boolean) = apply { info.isDismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.isDismissOnTouchOutside = value }
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        fun isClickThrough(value: Boolean) = apply { info.isClickThrough = value }
        fun isCenterHorizontal(value: Boolean) = apply { info.isCenterHorizontal = value }
        fun offsetX(value: Int) = apply { info.offsetX = value }
        fun offsetY(value: Int) = apply { info.offsetY = value }
        fun popupPosition(value: PopupPosition) = apply { info.popupPosition = value }
        fun atView(view: View) = apply { info.atView = view }
        fun setPopupCallback(callback: XPopupCallback) = apply { info.xPopupCallback = callback }

        fun asConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnConfirmListener?) =
            asConfirm(title, content, null, null, confirmListener, null, false)

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelBtnText: CharSequence?, confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): ConfirmPopupView = ConfirmPopupView(context).also {
            it.title = title
            it.content = content
            it.cancelText = cancelBtnText
            it.confirmText = confirmBtnText
            it.confirmListener = confirmListener
            it.cancelListener = cancelListener
            it.isHideCancel = isHideCancel
            it.popupInfo = info
        }

        fun asInputConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnInputConfirmListener?) =
            asInputConfirm(title, content, null, null, confirmListener)

        fun asInputConfirm(title: CharSequence?, content: CharSequence?, hint: CharSequence?, confirmListener: OnInputConfirmListener?) =
            asInputConfirm(title, content, null, hint, confirmListener)

        fun asInputConfirm(
            title: CharSequence?, content: CharSequence?, inputContent: CharSequence?, hint: CharSequence?,
            confirmListener: OnInputConfirmListener?
        ): InputConfirmPopupView = InputConfirmPopupView(context).also {
            it.title = title
            it.content = content
            it.inputContent = inputContent
            it.hint = hint
            it.inputConfirmListener = confirmListener
            it.popupInfo = info
        }

        fun asCenterList(title: CharSequence?, data: Array<String>, selectListener: OnSelectListener?): CenterListPopupView =
            CenterListPopupView(context).also {
                it.title = title
                it.data = data
                it.selectListener = selectListener
                it.popupInfo = info
            }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }
    }
}
