/*
 * A Glide BitmapTransformation whose identity is its radius. equals, hashCode and the disk cache
 * key all use ID and radius, so images with different radii are cached apart.
 */
package com.example.smartgencloud.app.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners of an image by [radius] pixels (applied after the crop
 * it is listed with).
 */
class RoundedCornersTransform(context: Context, private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // The radius goes in as four big-endian bytes: 8 becomes 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    override fun equals(other: Any?) = other is RoundedCornersTransform && other.radius == radius

    /**
     * This must agree with equals; radius 8 gives ID.hashCode() * 31 + 8.
     */
    override fun hashCode() = ID.hashCode() * 31 + radius

    private companion object {
        const val ID = "com.example.smartgencloud.app.util.RoundedCornersTransform"
    }
}
