/*
 * Describes an image that loads itself into an ImageView through into. Companion factories build
 * the internal ImageVO variants from a drawable resource with optional tint, a theme attribute, a
 * file, a bitmap or a URL; unlike the color and text types, this interface is not Serializable.
 */
package com.solrerix.ui.core.common.vo

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.io.File

interface IImageVO {

    fun into(view: ImageView)

    companion object {

        fun Resource(@DrawableRes resId: Int, tint: IColorVO? = null): IImageVO {
            return ImageVO.Resource(resId, tint)
        }

        fun Attribute(@AttrRes attrId: Int): IImageVO {
            return ImageVO.Attribute(attrId)
        }

        fun PathResource(file: File): IImageVO {
            return ImageVO.PathResource(file)
        }

        fun ImageBitmap(bitmap: Bitmap): IImageVO {
            return ImageVO.ImageBitmap(bitmap)
        }

        // Placeholder, fallback and transformation all default to null.
        fun Url(
            url: String,
            placeholder: IImageVO? = null,
            fallback: IImageVO? = null,
            transformation: BitmapTransformation? = null,
        ): IImageVO {
            return ImageVO.Url(url, placeholder, fallback, transformation)
        }
    }
}
