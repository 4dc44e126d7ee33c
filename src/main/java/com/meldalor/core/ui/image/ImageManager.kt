/*
 * Shows each kind of ImageVO in an ImageView. Resources and theme attributes are set directly,
 * while files and URLs are loaded through Glide with shared caching options. initialize must be
 * called before any Glide-backed call or onTrimMemory; otherwise reading the lateinit glide
 * throws.
 */
package com.meldalor.core.ui.image

import android.app.Application
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.meldalor.android.extension.ui.setImageAttr
import com.meldalor.core.ui.vo.ImageVO
import java.io.File

object ImageManager {

    /**
     * DiskCacheStrategy.ALL keeps both the source data and the decoded results on disk, and the
     * in-memory cache stays enabled.
     */
    private val defaultDownloadingOptions: RequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)

    private lateinit var glide: Glide

    fun initialize(app: Application) {
        glide = Glide.get(app)
    }

    fun into(imageView: ImageView, vo: ImageVO) {
        when (vo) {
            is ImageVO.Resource -> {
                imageView.setImageResource(vo.res)
                // The tint is applied only when one is given; otherwise the filter is cleared so a
                // reused view does not keep a tint from an earlier binding.
                if (vo.tint != null) {
                    imageView.setColorFilter(vo.tint.get(imageView.context))
                } else {
                    imageView.clearColorFilter()
                }
            }
            is ImageVO.PathResource -> {
                // Every branch except a tinted resource clears the color filter for the same
                // reason.
                imageView.clearColorFilter()
                glide.requestManagerRetriever.get(imageView)
                    .load(vo.file)
                    .apply(defaultDownloadingOptions)
                    .into(imageView)
            }
            is ImageVO.Url -> {
                imageView.clearColorFilter()
                glide.requestManagerRetriever.get(imageView)
                    .load(vo.url)
                    .apply(
                        defaultDownloadingOptions.clone()
                            .apply({ vo.placeholder != null }) {
                                placeholder(vo.placeholder!!.res)
                            }
                            .apply({ vo.fallback != null }) {
                                fallback(vo.fallback!!.res)
                            }
                    )
                    .into(imageView)
            }
            is ImageVO.Attribute -> {
                imageView.clearColorFilter()
                imageView.setImageAttr(vo.attr)
            }
        }
    }

    fun into(imageView: ImageView, file: File) {
        glide.requestManagerRetriever.get(imageView)
            .load(file)
            .apply(defaultDownloadingOptions)
            .into(imageView)
    }

    /**
     * Passes the trim level on to Glide so it can release cached memory; this needs initialize to
     * have run first.
     */
    fun onTrimMemory(level: Int) {
        glide.onTrimMemory(level)
    }

    // Applies the block only when the condition holds, otherwise returns the options unchanged
    private fun RequestOptions.apply(
        condition: () -> Boolean,
        block: RequestOptions.() -> RequestOptions
    ): RequestOptions = if (condition()) block() else this
}
