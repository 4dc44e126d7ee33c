/*
 * Gathers consecutive entries that belong to one spoiler node and sorts them into header and
 * content lists. Each list is turned into entities by its own nested creator. Spoiler markers are
 * cleared on the copies so the nested creators do not start a spoiler collector again.
 */
package com.welmedor.markupparser.base.impl.processor.collector

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markupparser.base.impl.data.NodeAttributes
import com.welmedor.markupparser.base.impl.extensions.spoiler.Spoiler
import com.welmedor.markupparser.base.impl.processor.MarkupEntitiesCreator
import java.util.LinkedList

internal class SpoilerCollector(
    private val spoiler: Spoiler
) : IMarkupEntityCollector<MarkupEntity.Spoiler> {

    private val headerNodes = LinkedList<NodeAttributes>()
    private val contentNodes = LinkedList<NodeAttributes>()

    override fun tryContinue(attrs: NodeAttributes): Boolean {

        return when {
            attrs.spoiler != spoiler -> false

            else -> {
                // An entry is filed by its header or content marker. An entry with neither is
                // still accepted, so it stays in this spoiler, but it goes into neither list.
                if (attrs.spoilerHeader != null) {
                    headerNodes.add(
                        NodeAttributes.Builder(attrs).run {
                            this.spoiler = null
                            this.spoilerHeader = null
                            build()
                        }
                    )
                }

                if (attrs.spoilerContent != null) {
                    contentNodes.add(
                        NodeAttributes.Builder(attrs).run {
                            this.spoiler = null
                            this.spoilerContent = null
                            build()
                        }
                    )
                }

                true
            }
        }
    }

    override fun buildEntity(): MarkupEntity.Spoiler? {
        // With no header entries the result is null, and the creator then adds nothing for this
        // spoiler, content included.
        return if (headerNodes.isEmpty()) {
            null
        } else {
            MarkupEntity.Spoiler(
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
