// Stand-in for uCrop (com.yalantis.ucrop, the fork PictureSelector uses; not served by Maven Central): UCrop
// gathers a crop request and starts UCropActivity for its result, which PictureSelector reads under the same
// keys as the library's (com.yalantis.ucrop.OutputUri, ImageWidth, ImageHeight, CropAspectRatio, OffsetX/Y).
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    /** The crop keeps this width-to-height ratio. */
    fun withAspectRatio(x: Float, y: Float) = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withOptions(options: Options) = apply { extras.putAll(options.extras) }

    /** Loads the image the crop screen shows. */
    fun setImageEngine(engine: UCropImageEngine) {
        imageEngine = engine
    }

    /** Opens the crop screen; its answer arrives in [fragment]'s onActivityResult under [requestCode]. */
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(context, UCropActivity::class.java).putExtras(extras), requestCode)
    }

    /** The crop screen's look. */
    class Options {
        internal val extras = Bundle()

        /** The crop screen here has no bottom controls, so there is nothing to hide. */
        fun setHideBottomControls(hide: Boolean) {}

        fun setToolbarColor(color: Int) = extras.putInt(EXTRA_TOOLBAR_COLOR, color)

        fun setToolbarWidgetColor(color: Int) = extras.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color)

        fun setStatusBarColor(color: Int) = extras.putInt(EXTRA_STATUS_BAR_COLOR, color)
    }

    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio"
        const val EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX"
        const val EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val RESULT_ERROR = 96
        internal const val EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor"
        internal const val EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.UcropToolbarWidgetColor"
        internal const val EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor"

        internal var imageEngine: UCropImageEngine? = null

        /** A crop of [source] written to [destination]; [dataSource] lists the paths of a multi-image crop. */
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>) = UCrop(source, destination)
    }
}
