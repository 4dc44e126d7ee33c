/*
 * Groups a flat sequence of NodeAttributes into MarkupEntity values by passing each one to the
 * current collector and, when that collector refuses it, building the collector's entity and
 * starting a new collector from the factories. Comment and spoiler collectors run this class again
 * on their own gathered attributes, so nesting is handled by recursion. For example, attributes
 * [in comment C, in comment C, image] give a Comment entity holding two nested entities, then an
 * Image.
 */
package com.welmedor.markuprenderer.commons.domain.processor

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.domain.data.NodeAttributes
import com.welmedor.markuprenderer.commons.domain.processor.collector.CommentCollector
import com.welmedor.markuprenderer.commons.domain.processor.collector.IMarkupEntityCollector
import com.welmedor.markuprenderer.commons.domain.processor.collector.ImageCollector
import com.welmedor.markuprenderer.commons.domain.processor.collector.SpoilerCollector
import com.welmedor.markuprenderer.commons.domain.processor.collector.TextCollector
import com.welmedor.markuprenderer.commons.domain.processor.collector.ThematicBreakCollector

import java.util.LinkedList

class MarkupEntitiesCreator(private val attrs: Iterable<NodeAttributes>) {

    /**
     * Guards against re-processing: later calls return the same list without reading attrs again.
     */
    private var isProcessed: Boolean = false
    private var entities: MutableList<MarkupEntity> = LinkedList()

    // collector gathering the entity currently being built
    private var currentCollector: IMarkupEntityCollector<*>? = null

    private val textFactory = TextCollector.Factory()
    private val imageFactory = ImageCollector.Factory()
    private val spoilerFactory = SpoilerCollector.Factory()
    private val commentFactory = CommentCollector.Factory()
    private val thematicBreakFactory = ThematicBreakCollector.Factory()

    fun createEntities(): List<MarkupEntity> {
        if (!isProcessed) {
            for (nodeAttr in attrs) {
                processNextAttr(nodeAttr)
            }
            // The last collector is never refused, so it is flushed here after the loop.
            currentCollector?.let { flushEntity(it) }
            isProcessed = true
        }
        return entities
    }

    private fun processNextAttr(attrs: NodeAttributes) {
        val currentCollector = currentCollector
        // A refused attribute is not lost: after the flush it starts the next collector.
        if (currentCollector == null || !currentCollector.tryContinue(attrs)) {
            flushEntity(currentCollector)
            proceedWithAnotherCollector(attrs)
        }
    }

    private fun flushEntity(collector: IMarkupEntityCollector<*>?) {
        // A collector may build null, in which case nothing is added.
        collector?.buildEntity()?.let { entities.add(it) }
        currentCollector = null
    }

    /**
     * Order matters: comment and spoiler markers wrap other nodes (a spoiler may open with an image
     * or a thematic break), so comment is tried first, then spoiler, and plain text last as the
     * fallback.
     */
    private fun proceedWithAnotherCollector(attrs: NodeAttributes) {
        currentCollector = commentFactory.tryStart(attrs)
            ?: spoilerFactory.tryStart(attrs)
            ?: imageFactory.tryStart(attrs)
            ?: thematicBreakFactory.tryStart(attrs)
            ?: textFactory.tryStart(attrs)
    }

}
