/*
 * Turns markup text into a list of MarkupEntity values in three steps. A commonmark parser with
 * strikethrough, spoiler and comment extensions builds a node tree, TreeTraversal flattens that
 * tree into tokens, and MarkupEntitiesCreator turns the tokens into entities.
 */
package com.welmedor.markupparser.base.impl

import com.welmedor.markupparser.base.api.IMarkupParser
import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markupparser.base.impl.extensions.comment.CommentExtension
import com.welmedor.markupparser.base.impl.extensions.spoiler.SpoilerExtension
import com.welmedor.markupparser.base.impl.processor.MarkupEntitiesCreator
import com.welmedor.markupparser.base.impl.traversal.TreeTraversal
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.parser.Parser

class MarkupParser : IMarkupParser {

    /**
     * Built once per MarkupParser and reused by every parseMarkup call.
     */
    private val parser = Parser.builder()
        .extensions(
            listOf(
                StrikethroughExtension.create(),
                SpoilerExtension.create(),
                CommentExtension.create()
            )
        )
        .build()

    override fun parseMarkup(text: String): List<MarkupEntity> {
        val tree = parser.parse(text)
        val markupTokens = TreeTraversal(tree).traverse()
        return MarkupEntitiesCreator(markupTokens).createEntities()
    }
}
