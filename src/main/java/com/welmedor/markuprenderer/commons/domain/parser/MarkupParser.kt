/*
 * Turns markup text into a list of MarkupEntity values in three steps: a CommonMark parse with
 * strikethrough, spoiler and comment extensions, a TreeTraversal of the resulting node tree into
 * NodeAttributes, and grouping those attributes into entities with MarkupEntitiesCreator.
 */
package com.welmedor.markuprenderer.commons.domain.parser

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.domain.extensions.comment.CommentExtension
import com.welmedor.markuprenderer.commons.domain.extensions.spoiler.SpoilerExtension
import com.welmedor.markuprenderer.commons.domain.processor.MarkupEntitiesCreator
import com.welmedor.markuprenderer.commons.domain.traversal.TreeTraversal

import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.parser.Parser

class MarkupParser : IMarkupParser {

    /**
     * Built once per MarkupParser and reused for each parseMarkup call.
     */
    private val parser = Parser.builder()
        .extensions(listOf(
            StrikethroughExtension.create(),
            SpoilerExtension.create(),
            CommentExtension.create()
        ))
        .build()

    override fun parseMarkup(text: String): List<MarkupEntity> {
        val parsed = parser.parse(text)
        val nodeAttributes = TreeTraversal(parsed).traverse()
        return MarkupEntitiesCreator(nodeAttributes).createEntities()
    }

}
