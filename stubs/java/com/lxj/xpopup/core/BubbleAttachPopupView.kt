// Stand-in for XPopup (com.lxj.xpopup.core): BubbleAttachPopupView, a popup placed next to the builder's atView
// (popupPosition, offsetX / offsetY, isCenterHorizontal) on a coloured bubble with an arrow pointing at it.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import com.lxj.xpopup.enums.PopupPosition

open class BubbleAttachPopupView(context: Context) : BasePopupView(context) {
    private var bubbleColor = Color.WHITE
    private var arrowWidth = 0
    private var arrowHeight = 0
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arrow = Path()

    override val implGravity: Int = Gravity.TOP or Gravity.START

    fun setBubbleBgColor(color: Int): BubbleAttachPopupView {
        bubbleColor = color
        return this
    }

    fun setArrowWidth(width: Int): BubbleAttachPopupView {
        arrowWidth = width
        return this
    }

    fun setArrowHeight(height: Int): BubbleAttachPopupView {
        arrowHeight = height
        return this
    }

    override fun doAttach() {
        val info = popupInfo ?: return
        val anchor = info.atView ?: return
        popupImplView.background = GradientDrawable().apply {
            setColor(bubbleColor)
            cornerRadius = 6 * resources.displayMetrics.density
        }
        val root = rootView
        popupImplView.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST)
        )
        val w = popupImplView.measuredWidth
        val h = popupImplView.measuredHeight
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val alignedX = if (info.isCenterHorizontal) at[0] + (anchor.width - w) / 2 else at[0]
        var x: Int
        var y: Int
        when (info.popupPosition ?: PopupPosition.Bottom) {
            PopupPosition.Bottom -> { x = alignedX; y = at[1] + anchor.height + arrowHeight }
            PopupPosition.Top -> { x = alignedX; y = at[1] - h - arrowHeight }
            PopupPosition.Left -> { x = at[0] - w - arrowHeight; y = at[1] }
            PopupPosition.Right -> { x = at[0] + anchor.width + arrowHeight; y = at[1] }
        }
        x = (x + info.offsetX).coerceIn(0, maxOf(0, root.width - w))
        y += info.offsetY
        popupImplView.translationX = x.toFloat()
        popupImplView.translationY = y.toFloat()
        // Arrow from the bubble's edge to the anchor's middle (top / bottom placements).
        arrow.reset()
        val tipX = (at[0] + anchor.width / 2).toFloat()
        val half = arrowWidth / 2f
        when (info.popupPosition ?: PopupPosition.Bottom) {
            PopupPosition.Bottom -> arrow.apply { moveTo(tipX - half, y.toFloat()); lineTo(tipX, (y - arrowHeight).toFloat()); lineTo(tipX + half, y.toFloat()) }
            PopupPosition.Top -> arrow.apply { moveTo(tipX - half, (y + h).toFloat()); lineTo(tipX, (y + h + arrowHeight).toFloat()); lineTo(tipX + half, (y + h).toFloat()) }
            else -> {}
        }
        arrow.close()
        arrowPaint.color = bubbleColor
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawPath(arrow, arrowPaint)
    }
}
