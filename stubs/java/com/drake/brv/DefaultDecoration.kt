// Stand-in for BRV (com.drake.brv): DefaultDecoration, a divider drawn between the rows of a RecyclerView.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0xFFE2E2E2.toInt() }
    private var size = 1
    private var marginStart = 0
    private var marginEnd = 0

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    /** Divider thickness, in px or (dp = true) dp. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) px(width) else width
    }

    /** Space left free at the divider's start and end, in px or (dp = true) dp. */
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        marginStart = if (dp) px(start) else start
        marginEnd = if (dp) px(end) else end
    }

    private fun px(dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * GridLayoutManager is a LinearLayoutManager, so a grid gets list-style dividers after each
     * cell in this stub, unlike BRV, whose DefaultDecoration divides grid rows and columns.
     */
    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) return
        if (vertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val vertical = vertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (vertical) {
                val top = child.bottom.toFloat()
                canvas.drawRect((child.left + marginStart).toFloat(), top, (child.right - marginEnd).toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat()
                canvas.drawRect(left, (child.top + marginStart).toFloat(), left + size, (child.bottom - marginEnd).toFloat(), paint)
            }
        }
    }
}
