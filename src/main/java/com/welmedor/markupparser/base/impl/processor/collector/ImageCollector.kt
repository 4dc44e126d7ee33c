/*
 * Turns one image entry into an image entity, using the surrounding link as the click target and
 * the entry's text literal as the caption. tryContinue always refuses, so each image becomes its
 * own entity and the next entry starts a new collector.
 */
package com.welmedor.markupparser.base.impl.processor.collector

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markupparser.base.impl.data.NodeAttributes

internal class ImageCollector(
    private val url: String,
    private val clickUrl: String?,
    private val caption: String?,
) : IMarkupEntityCollector<MarkupEntity.Image> {

    override fun tryContinue(attrs: NodeAttributes): Boolean {
        return false
    }

    override fun buildEntity(): MarkupEntity.Image {
        return MarkupEntity.Image(url, clickUrl, caption)
    }

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.Image> {

        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.Image>? {
            return attrs.image?.let { image ->
                ImageCollector(
                    url = image.destination,
                    clickUrl = attrs.link?.destination,
                    caption = attrs.text?.literal
                )
            }
        }
    }
}
