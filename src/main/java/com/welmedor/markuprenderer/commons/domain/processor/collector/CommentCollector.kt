/*
 * Gathers consecutive NodeAttributes whose comment is the same Comment node and turns them into
 * one MarkupEntity.Comment, whose content is built by a nested MarkupEntitiesCreator.
 */
package com.welmedor.markuprenderer.commons.domain.processor.collector

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.domain.data.NodeAttributes
import com.welmedor.markuprenderer.commons.domain.extensions.comment.Comment
import com.welmedor.markuprenderer.commons.domain.processor.MarkupEntitiesCreator

import java.util.LinkedList

class CommentCollector(
    private val comment: Comment
) : IMarkupEntityCollector<MarkupEntity.Comment> {

    private val contentNodes: MutableList<NodeAttributes> = LinkedList()

    override fun tryContinue(attrs: NodeAttributes): Boolean =
        if (attrs.comment == comment) {
            // The comment field is cleared on a copy; otherwise the nested creator's comment
            // factory would match again and recurse without end.
            contentNodes.add(NodeAttributes.Builder(attrs).also { it.comment = null }.build())
            true
        } else {
            false
        }

    override fun buildEntity(): MarkupEntity.Comment? =
        if (contentNodes.isEmpty()) {
            null
        } else {
            MarkupEntity.Comment(
                content = MarkupEntitiesCreator(contentNodes).createEntities()
            )
        }

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.Comment> {

        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.Comment>? {
            val comment = attrs.comment ?: return null
            // tryContinue is called here so the attribute that starts the comment becomes its
            // first content node.
            return CommentCollector(comment).apply { tryContinue(attrs) }
        }

    }

}
