/*
 * Glide transformation whose cache key and equality both carry the corner radius. Results for
 * different radii are therefore cached apart, while equal radii share cached results.
 */
package com.garlalia.base_core.util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation: centre-crop to the target size, then round the corners by [corners] px.
 */
class RoundedCornerCenterCrop(private val corners: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Rounding after the crop keeps all four corners, which a later crop could cut away.
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, cropped, corners)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The radius follows the class id as 4 bytes, so each radius gives a different disk cache
        // key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(corners).array())
    }

    /**
     * Must agree with updateDiskCacheKey: equal radius means equal transformation, and hashCode
     * mixes in the same radius.
     */
    override fun equals(other: Any?) = other is RoundedCornerCenterCrop && other.corners == corners

    override fun hashCode() = ID.hashCode() * 31 + corners

    private companion object {
        const val ID = "com.garlalia.base_core.util.RoundedCornerCenterCrop"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
