/*
 * Groups consecutive entries that belong to one comment node into a comment entity. The entity's
 * content comes from a nested creator run over those entries. The first entry that points to
 * another comment, or to none, ends the group.
 */
package com.welmedor.markupparser.base.impl.processor.collector

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markupparser.base.impl.data.NodeAttributes
import com.welmedor.markupparser.base.impl.extensions.comment.Comment
import com.welmedor.markupparser.base.impl.processor.MarkupEntitiesCreator
import java.util.LinkedList

internal class CommentCollector(
    private val comment: Comment
) : IMarkupEntityCollector<MarkupEntity.Comment> {

    private val contentNodes = LinkedList<NodeAttributes>()

    override fun tryContinue(attrs: NodeAttributes): Boolean {

        return when {
            attrs.comment == comment -> {
                contentNodes.add(
                    NodeAttributes.Builder(attrs).run {
                        // Clearing the comment lets the nested creator treat these entries as
                        // plain content. Otherwise its comment factory would start a comment
                        // collector again for each of them.
                        this.comment = null
                        build()
                    }
                )
                true
            }

            else -> false
        }
    }

    override fun buildEntity(): MarkupEntity.Comment? {
        return if (contentNodes.isEmpty()) {
            null
        } else {
            MarkupEntity.Comment(
                content = MarkupEntitiesCreator(contentNodes).createEntities()
            )
        }
    }

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.Comment> {

        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.Comment>? {

            val comment = attrs.comment ?: return null

            return CommentCollector(comment).apply { tryContinue(attrs) }
        }
    }
}
