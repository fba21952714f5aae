// Stand-in for uCrop (com.yalantis.ucrop): the image engine the app hands to the crop screen.
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface UCropImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)

    fun loadImage(context: Context, url: Uri?, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>?)

    interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}
