/*
 * Gathers consecutive NodeAttributes that belong to the same Spoiler node, sorting them into
 * header and content lists by their spoilerHeader and spoilerContent fields, then builds one
 * MarkupEntity.Spoiler whose header and content are each produced by a nested
 * MarkupEntitiesCreator.
 */
package com.welmedor.markuprenderer.commons.domain.processor.collector

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.domain.data.NodeAttributes
import com.welmedor.markuprenderer.commons.domain.extensions.spoiler.Spoiler
import com.welmedor.markuprenderer.commons.domain.processor.MarkupEntitiesCreator

import java.util.LinkedList

class SpoilerCollector(private val spoiler: Spoiler) : IMarkupEntityCollector<MarkupEntity.Spoiler> {

    private val headerNodes: MutableList<NodeAttributes> = LinkedList()
    private val contentNodes: MutableList<NodeAttributes> = LinkedList()

    override fun tryContinue(attrs: NodeAttributes): Boolean {
        // An attribute from any other spoiler, or from none, ends this spoiler.
        if (attrs.spoiler != spoiler) return false
        if (attrs.spoilerHeader != null) {
            headerNodes.add(
                NodeAttributes.Builder(attrs).also {
                    // Clearing the spoiler marks on the copy stops the nested creator from
                    // starting a spoiler collector again and recursing without end.
                    it.spoiler = null
                    it.spoilerHeader = null
                }.build()
            )
        }
        if (attrs.spoilerContent != null) {
            contentNodes.add(NodeAttributes.Builder(attrs).also {
                it.spoiler = null
                it.spoilerContent = null
            }.build())
        }
        return true
    }

    override fun buildEntity(): MarkupEntity.Spoiler? {
        // Without any header node no entity is built, and the creator adds nothing for this
        // spoiler.
        if (headerNodes.isEmpty()) {
            return null
        } else {
            return MarkupEntity.Spoiler(
                header = MarkupEntitiesCreator(headerNodes).createEntities(),
                content = MarkupEntitiesCreator(contentNodes).createEntities()
            )
        }
    }

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.Spoiler> {

        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.Spoiler>? {
            val spoiler = attrs.spoiler ?: return null
            return SpoilerCollector(spoiler).apply { tryContinue(attrs) }
        }

    }

}
