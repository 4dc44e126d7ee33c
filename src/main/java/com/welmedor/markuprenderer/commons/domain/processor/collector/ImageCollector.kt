/*
 * Builds one MarkupEntity.Image from a single NodeAttributes that carries an image, taking the
 * link destination as the click target and the text literal as caption.
 */
package com.welmedor.markuprenderer.commons.domain.processor.collector

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.domain.data.NodeAttributes

class ImageCollector(
    private val url: String,
    private val clickUrl: String?,
    private val caption: String?,
) : IMarkupEntityCollector<MarkupEntity.Image> {

    /**
     * Always false, so each image is its own entity and the next attribute flushes it.
     */
    override fun tryContinue(attrs: NodeAttributes): Boolean {
        return false
    }

    override fun buildEntity(): MarkupEntity.Image {
        return MarkupEntity.Image(url, clickUrl, caption)
    }

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.Image> {

        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.Image>? {
            val image = attrs.image ?: return null
            // Link and text are optional; either missing gives null.
            return ImageCollector(
                url = image.destination,
                clickUrl = attrs.link?.destination,
                caption = attrs.text?.literal,
            )
        }
    }

}
