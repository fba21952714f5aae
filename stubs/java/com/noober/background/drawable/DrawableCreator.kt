// Stand-in for BackgroundLibrary (com.noober.background): DrawableCreator.Builder builds a GradientDrawable
// with a shape, a solid colour and corner radius.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableCreator {
    enum class Shape(val value: Int) {
        Rectangle(GradientDrawable.RECTANGLE),
        Oval(GradientDrawable.OVAL)
    }

    class Builder {
        private val drawable = GradientDrawable()

        fun setShape(shape: Shape) = apply { drawable.shape = shape.value }
        fun setSolidColor(color: Int) = apply { drawable.setColor(color) }
        fun setCornersRadius(radius: Float) = apply { drawable.cornerRadius = radius }
        fun setCornersRadius(radius: Int) = setCornersRadius(radius.toFloat())
        fun build(): Drawable = drawable
    }
}
