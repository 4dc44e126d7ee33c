/*
 * Describes where an image comes from (a drawable resource, a theme attribute, a file or a URL),
 * and every variant is handed to ImageManager to load into an ImageView.
 */
package com.meldalor.core.ui.vo

import android.widget.ImageView
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.image.ImageManager
import java.io.File

sealed class ImageVO {
    fun into(view: ImageView) = ImageManager.into(view, this)

    data class Resource(val res: Int, val tint: ColorVO? = null) : ImageVO()
    data class Attribute(val attr: Int) : ImageVO()
    data class PathResource(val file: File) : ImageVO()
    data class Url(val url: String, val placeholder: Resource?, val fallback: Resource?) : ImageVO() {
        // Wraps optional resource ids as Resource objects with no tint; a null id leaves that
        // placeholder or fallback null.
        constructor(url: String, placeholderResId: Int? = null, fallbackResId: Int? = null) : this(
            url,
            placeholderResId?.let { Resource(it) },
            fallbackResId?.let { Resource(it) }
        )
    }
}
