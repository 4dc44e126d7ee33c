/*
 * Resolves an image entity's URL against the two base URLs, falling back to the origin base, and
 * loads it into the held ImageView with Glide.
 */
package com.welmedor.rtrenderer.android.impl

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welmedor.rtrenderer.android.api.IRTImageRenderer
import com.welmedor.rtrenderer.android.api.data.RTEntityVO

class RTImageRenderer(
    private val iv: ImageView,
    domainBaseUrl: String,
    originBaseUrl: String,
) : IRTImageRenderer {

    private val urlResolver = RTUrlResolver(
        domainBaseUrl = domainBaseUrl,
        originBaseUrl = originBaseUrl,
    )

    override fun renderImage(vo: RTEntityVO.Image): String {
        val absoluteUrl = urlResolver.resolve(
            url = vo.entity.url,
            fallback = RTUrlResolver.BaseUrlFallback.ORIGIN,
        )
        // Glide loads asynchronously, so the returned URL is the one requested, not proof that the
        // image loaded.
        Glide.with(iv.context).load(absoluteUrl).into(iv)
        return absoluteUrl
    }

}
