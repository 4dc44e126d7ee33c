/*
 * Shows a markup image entity in an ImageView. Glide loads the entity URL, resolved with the
 * ORIGIN fallback. A tap passes the click URL, resolved with the DOMAIN fallback, to the listener.
 */
package com.welmedor.markuprenderer.commons.ui.renderer

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.welmedor.markuprenderer.commons.ui.util.UrlResolver
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO

class MarkupImageRenderer(
    private val iv: ImageView,
    domainBaseUrl: String,
    originBaseUrl: String,
    private val onUrlClickListener: (url: String) -> Unit
) : IMarkupImageRenderer {

    private val urlResolver: UrlResolver = UrlResolver(
        domainBaseUrl = domainBaseUrl,
        originBaseUrl = originBaseUrl
    )

    override fun renderImage(vo: MarkupEntityVO.Image) {
        iv.setOnClickListener {
            val clickUrl = vo.entity.clickUrl
            // Without a click URL the listener is still set, but a tap does nothing.
            if (clickUrl != null) {
                onUrlClickListener(urlResolver.resolve(clickUrl, UrlResolver.BaseUrlFallback.DOMAIN))
            }
        }
        Glide.with(iv.context)
            .load(urlResolver.resolve(vo.entity.url, UrlResolver.BaseUrlFallback.ORIGIN))
            .into(iv)
    }
}
