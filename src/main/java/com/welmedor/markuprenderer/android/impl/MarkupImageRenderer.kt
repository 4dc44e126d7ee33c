/*
 * Shows a markup image entity in an ImageView. Glide loads the image URL resolved against the
 * origin base. A tap passes the click URL, resolved against the domain base, to the listener.
 */
package com.welmedor.markuprenderer.android.impl

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welmedor.markuprenderer.android.api.IMarkupImageRenderer
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.welmedor.markuprenderer.android.impl.util.UrlResolver

internal class MarkupImageRenderer(
        private val iv: ImageView,
        domainBaseUrl: String,
        originBaseUrl: String,
        private val onUrlClickListener: (String) -> Unit
) : IMarkupImageRenderer {

    private val urlResolver = UrlResolver(domainBaseUrl, originBaseUrl)

    override fun renderImage(vo: MarkupEntityVO.Image) {
        // If the entity has no click URL, a tap does nothing.
        iv.setOnClickListener { vo.entity.clickUrl?.let { onUrlClickListener(urlResolver.resolve(it, UrlResolver.BaseUrlFallback.DOMAIN)) } }
        Glide.with(iv.context).load(urlResolver.resolve(vo.entity.url, UrlResolver.BaseUrlFallback.ORIGIN)).into(iv)
    }
}
