/*
 * Loads images described by IImageVO values into ImageViews or hands them back as drawables,
 * routing network, file and bitmap sources through one shared Glide instance and resolving
 * resource and theme-attribute images directly. initialize must run first, since it sets the
 * lateinit glide and context that every other method reads. The view-bound into calls tie each
 * request to the view passed in, while the callback variant uses the stored application context
 * instead. Placeholder and fallback images resolve only when they are ImageVO.Resource values.
 */
package com.solrerix.ui.core.common.vo

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.getDrawableResIdFromAttr
import com.solrerix.ui.core.common.ext.setImageAttr
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

object ImageManager {

    private lateinit var glide: Glide

    internal lateinit var context: Context

    fun initialize(app: Application) {
        context = app
        glide = Glide.get(context)
    }

    /**
     * A new options object is built on each call, so the conditional placeholder and fallback
     * chains below never change options shared between requests; ALL keeps both the source data
     * and the decoded result on disk, and the memory cache stays on.
     */
    private fun getDefaultDownloadingOptions(): RequestOptions {
        return RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).skipMemoryCache(false)
    }

    fun into(imageView: ImageView, vo: IImageVO) {
        when(vo) {
            is ImageVO.Resource -> {
                imageView.setImageResource(vo.resId)
                // A recycled view may still carry an earlier tint, so the filter is cleared when
                // this resource has none.
                vo.tint?.let { imageView.setColorFilter(it.get(imageView.context)) } ?: imageView.clearColorFilter()
            }
            is ImageVO.PathResource -> {
                // Clearing is needed here and in the other branches so that a filter left by a
                // tinted Resource does not colour the loaded image.
                imageView.clearColorFilter()
                // Getting the manager from the view ties the request to that view's screen
                // lifecycle, so it is paused or cancelled along with it.
                glide.requestManagerRetriever.get(imageView)
                    .load(vo.file)
                    .apply(getDefaultDownloadingOptions())
                    .into(imageView)
            }
            is ImageVO.ImageBitmap -> {
                imageView.clearColorFilter()
                glide.requestManagerRetriever.get(imageView)
                    .load(vo.bitmap)
                    .apply(getDefaultDownloadingOptions())
                    .into(imageView)
            }
            is ImageVO.Url -> {
                imageView.clearColorFilter()
                val requestManager = glide.requestManagerRetriever
                    .get(imageView)
                    .load(vo.url)
                    .apply(
                        getDefaultDownloadingOptions()
                            .apply({ vo.placeholder != null }) {
                                placeholder(getDrawable(imageView.context, vo.placeholder))
                            }
                            .apply({ vo.fallback != null }) {
                                fallback(getDrawable(imageView.context, vo.fallback))
                            }
                            .apply({ vo.fallback != null }) {
                                // The fallback image also serves as the error image, so a null URL
                                // and a failed load show the same drawable.
                                error(getDrawable(imageView.context, vo.fallback))
                            }
                    )

                vo.transformation?.let { requestManager.transform(it) }

                requestManager.into(imageView)
            }
            is ImageVO.Attribute -> {
                imageView.clearColorFilter()
                imageView.setImageAttr(vo.attrId)
            }
        }
    }

    fun into(imageView: ImageView, file: File) {
        glide.requestManagerRetriever.get(imageView)
            .load(file)
            .apply(getDefaultDownloadingOptions())
            .into(imageView)
    }

    /**
     * Glide-backed sources load asynchronously and call back once a drawable of width by height is
     * ready; Attribute and Resource call back at once on the caller's thread, and any other kind,
     * ImageBitmap for example, never calls back.
     */
    fun into(vo: IImageVO, width: Int, height: Int, callback: (drawable: Drawable) -> Unit) {
        when(vo) {
            is ImageVO.PathResource -> {
                glide.requestManagerRetriever
                    .get(context)
                    .load(vo.file)
                    .apply(getDefaultDownloadingOptions())
                    .into(object: CustomTarget<Drawable>(width, height) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            callback.invoke(resource)
                        }

                        // No view holds the drawable here, so there is nothing to release when
                        // Glide clears the target.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
            }
            is ImageVO.Url -> {
                glide.requestManagerRetriever
                    .get(context)
                    .load(vo.url)
                    .apply(
                        getDefaultDownloadingOptions()
                            .apply({ vo.placeholder != null }) {
                                placeholder(getDrawable(context, vo.placeholder))
                            }
                            .apply({ vo.fallback != null }) {
                                fallback(getDrawable(context, vo.fallback))
                            }
                    )
                    .into(object: CustomTarget<Drawable>(width, height) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            callback.invoke(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
            }
            is ImageVO.Attribute -> {
                callback.invoke(context.getDrawableOrThrow(context.getDrawableResIdFromAttr(vo.attrId)))
            }
            is ImageVO.Resource -> {
                // Unlike the view-bound path and getDrawable, this branch does not apply vo.tint.
                callback.invoke(context.getDrawableOrThrow(vo.resId))
            }
            else -> Unit
        }
    }

    fun onTrimMemory(level: Int) {
        glide.onTrimMemory(level)
    }

    /**
     * The condition is checked first; when it is false the receiver comes back unchanged, which
     * lets optional settings be chained without breaking the builder chain.
     */
    private fun RequestOptions.apply(condition: () -> Boolean, block: RequestOptions.() -> RequestOptions): RequestOptions {
        return if (condition()) block() else this
    }

    /**
     * Only ImageVO.Resource resolves to a drawable, tinted when it has a tint; every other kind,
     * and null, gives null, so placeholders and fallbacks of other kinds are silently left unset.
     */
    internal fun getDrawable(context: Context, vo: IImageVO?): Drawable? {
        return when(vo) {
            is ImageVO.Resource -> {
                ContextCompat.getDrawable(context, vo.resId)?.also {
                    vo.tint?.let { colorVo ->
                        DrawableCompat.setTint(it, colorVo.get(context))
                    }
                }
            }
            else -> null
        }
    }
}
