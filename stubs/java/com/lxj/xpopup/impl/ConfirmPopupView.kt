// Stand-in for XPopup (com.lxj.xpopup.impl): the confirm dialog (title, content, cancel and confirm buttons) and
// its input variant (an et_input field whose trimmed text goes to the confirm listener).
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener

open class ConfirmPopupView(context: Context) : CenterPopupView(context) {
    var title: CharSequence? = null
    var content: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    var isHideCancel = false
    var confirmListener: OnConfirmListener? = null
    var cancelListener: OnCancelListener? = null

    override fun getImplLayoutId() = R.layout.xpopup_center_impl_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title)!!.apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_content)!!.apply {
            text = content
            visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_cancel)!!.apply {
            if (!cancelText.isNullOrEmpty()) text = cancelText
            visibility = if (isHideCancel) View.GONE else View.VISIBLE
            setOnClickListener {
                cancelListener?.onCancel()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_confirm)!!.apply {
            if (!confirmText.isNullOrEmpty()) text = confirmText
            setOnClickListener {
                onConfirmClick()
                dismiss()
            }
        }
    }

    protected open fun onConfirmClick() {
        confirmListener?.onConfirm()
    }
}

open class InputConfirmPopupView(context: Context) : ConfirmPopupView(context) {
    var inputContent: CharSequence? = null
    var hint: CharSequence? = null
    var inputConfirmListener: OnInputConfirmListener? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<EditText>(R.id.et_input)!!.apply {
            visibility = View.VISIBLE
            setText(inputContent)
            hint = this@InputConfirmPopupView.hint
        }
    }

    override fun onConfirmClick() {
        inputConfirmListener?.onConfirm(findViewById<EditText>(R.id.et_input)!!.text.toString().trim())
    }
}
