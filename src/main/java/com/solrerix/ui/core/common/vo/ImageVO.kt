/*
 * Describes an image source as one of five variants: drawable resource with optional tint, theme
 * attribute, file, in-memory bitmap, or URL with optional placeholder, fallback and Glide
 * transformation.
 */
package com.solrerix.ui.core.common.vo

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.io.File

sealed class ImageVO : IImageVO {
    data class Resource(
        @DrawableRes val resId: Int,
        val tint: IColorVO? = null
    ) : ImageVO()

    data class Attribute(
        @AttrRes val attrId: Int,
    ) : ImageVO()

    data class PathResource(val file: File) : ImageVO()

    data class ImageBitmap(val bitmap: Bitmap) : ImageVO()


    data class Url(
        val url: String,
        val placeholder: IImageVO?,
        val fallback: IImageVO?,
        val transformation: BitmapTransformation?
    ) : ImageVO() {
        /**
         * Wraps each given drawable id in an untinted Resource. A null id leaves that placeholder
         * or fallback null.
         */
        constructor(
            url: String,
            @DrawableRes placeholderResId: Int? = null,
            @DrawableRes fallbackResId: Int? = null,
            transformation: BitmapTransformation? = null
        ) : this(
            url = url,
            placeholder = placeholderResId?.let { Resource(it) },
            fallback = fallbackResId?.let { Resource(it) },
            transformation = transformation
        )
    }

    /**
     * Every variant passes itself to ImageManager.into, so the per-variant loading is handled
     * there.
     */
    override fun into(view: ImageView) {
        ImageManager.into(view, this)
    }
}
