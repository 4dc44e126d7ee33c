/*
 * Turns an ordered sequence of node attributes into markup entities by feeding each entry to the
 * current collector. When that collector refuses an entry, the creator builds the collector's
 * entity and picks a new collector from the factories. Comment and spoiler collectors run their
 * own nested creator over the entries they gathered. The work runs once: the first createEntities
 * call fills the list, and later calls return that same list.
 */
package com.welmedor.markupparser.base.impl.processor

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markupparser.base.impl.data.NodeAttributes
import com.welmedor.markupparser.base.impl.processor.collector.CommentCollector
import com.welmedor.markupparser.base.impl.processor.collector.IMarkupEntityCollector
import com.welmedor.markupparser.base.impl.processor.collector.ImageCollector
import com.welmedor.markupparser.base.impl.processor.collector.SpoilerCollector
import com.welmedor.markupparser.base.impl.processor.collector.TextCollector
import com.welmedor.markupparser.base.impl.processor.collector.ThematicBreakCollector
import java.util.LinkedList

internal class MarkupEntitiesCreator(
    private val attrs: Iterable<NodeAttributes>
) {

    private var isProcessed = false
    private var entities: MutableList<MarkupEntity> = LinkedList()

    private var currentCollector: IMarkupEntityCollector<*>? = null

    private val textFactory = TextCollector.Factory()
    private val imageFactory = ImageCollector.Factory()
    private val spoilerFactory = SpoilerCollector.Factory()
    private val commentFactory = CommentCollector.Factory()
    private val thematicBreakFactory = ThematicBreakCollector.Factory()

    /**
     * Example: paragraph text a, same paragraph text b, an image, then new paragraph text c gives
     * Text[a, b], Image, Text[c]. The last collector is flushed after the loop, since no later
     * entry refuses it.
     */
    fun createEntities(): List<MarkupEntity> {

        if (!isProcessed) {
            attrs.forEach { processNextAttr(it) }
            currentCollector?.let { flushEntity(it) }
            isProcessed = true
        }

        return entities
    }

    private fun processNextAttr(attrs: NodeAttributes) {
        // A null collector counts as a refusal. The new collector's factory has already taken this
        // entry in, so it is not offered again.
        if (currentCollector?.tryContinue(attrs) != true) {
            flushEntity(currentCollector)
            proceedWithAnotherCollector(attrs)
        }
    }

    private fun flushEntity(collector: IMarkupEntityCollector<*>?) {
        collector?.buildEntity()?.let { entities.add(it) }
        currentCollector = null
    }

    private fun proceedWithAnotherCollector(
        attrs: NodeAttributes
    ) {
        // The order sets priority: comment and spoiler wrappers must win over what they hold (a
        // spoiler may open with an image or a thematic break), and the text factory, which always
        // returns a collector, comes last as the fallback.
        currentCollector = commentFactory.tryStart(attrs)
            ?: spoilerFactory.tryStart(attrs)
            ?: imageFactory.tryStart(attrs)
            ?: thematicBreakFactory.tryStart(attrs)
            ?: textFactory.tryStart(attrs)
    }
}
