/*
 * Builds a text entity from a run of entries in one paragraph or heading, turning each entry into
 * a normal, link or line-break token with a size and a list of styles. The run ends at an entry
 * from another paragraph or heading, at an image, or at an entry that yields no token.
 */
package com.welmedor.markupparser.base.impl.processor.collector

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markupparser.base.api.data.TextSize
import com.welmedor.markupparser.base.api.data.TextStyle
import com.welmedor.markupparser.base.api.data.TextToken
import com.welmedor.markupparser.base.impl.data.NodeAttributes
import org.commonmark.node.Emphasis
import org.commonmark.node.Heading
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import java.util.LinkedList

internal class TextCollector(
    private val paragraph: Paragraph?,
    private val heading: Heading?
) : IMarkupEntityCollector<MarkupEntity.Text> {

    private val tokens = LinkedList<TextToken>()

    override fun tryContinue(attrs: NodeAttributes): Boolean {

        // The boundaries come from the first entry's nodes. If that entry had no paragraph or no
        // heading, that check never ends the run.
        val startNewParagraph = paragraph != null && paragraph != attrs.paragraph
        val startNewHeading = heading != null && heading != attrs.heading

        // An image leaf is left to ImageCollector, even inside the same paragraph.
        if (startNewParagraph || startNewHeading || attrs.image != null) {
            return false
        }

        // Returning false for an entry with no token makes the creator flush this text and start a
        // new collector on that entry. That collector collects nothing and builds null, so the run
        // is split in two.
        return attrsToTextToken(attrs)
            ?.let { tokens.add(it); true }
            ?: false
    }

    override fun buildEntity(): MarkupEntity.Text? {
        return if (tokens.isEmpty()) {
            null
        } else {
            MarkupEntity.Text(tokens)
        }
    }

    private fun attrsToTextToken(
        attrs: NodeAttributes
    ): TextToken? {

        val content = attrs.text?.literal

        return when {
            content != null -> {

                val linkDestination = attrs.link?.destination

                when {
                    linkDestination == null -> {
                        TextToken.Normal(
                            text = content,
                            size = extractTextSize(attrs),
                            styles = extractTextStyles(attrs)
                        )
                    }

                    else -> {
                        TextToken.Link(
                            text = content,
                            size = extractTextSize(attrs),
                            styles = extractTextStyles(attrs),
                            url = linkDestination
                        )
                    }
                }
            }

            attrs.paragraph != null -> TextToken.LineBreak

            else -> null
        }
    }

    private fun extractTextSize(attrs: NodeAttributes): TextSize {
        // For example, an entry under a level 2 heading gets Heading(2); outside headings the size
        // is Normal.
        return attrs.heading
            ?.let { TextSize.Heading(it.level) }
            ?: TextSize.Normal
    }

    private fun extractTextStyles(attrs: NodeAttributes): List<TextStyle> {

        // Styles are listed in the order emphasis, strong emphasis, strikethrough, and may repeat.
        // For example, text b inside _a **b**_ gets Italic, then Bold.
        return attrs.emphases
            .mapNotNull { emphasis -> extractTextStyle(emphasis) }

            .plus(
                attrs.strongEmphases
                    .mapNotNull { emphasis -> extractTextStyle(emphasis) }
            )

            .plus(
                listOfNotNull(
                    attrs.strikethrough?.let { TextStyle.Strikethrough }
                )
            )
    }

    private fun extractTextStyle(emphasis: Emphasis): TextStyle? {
        return extractTextStyle(emphasis.openingDelimiter, emphasis.closingDelimiter)
    }

    private fun extractTextStyle(strongEmphasis: StrongEmphasis): TextStyle? {
        return extractTextStyle(strongEmphasis.openingDelimiter, strongEmphasis.closingDelimiter)
    }

    private fun extractTextStyle(
        openingDelimiter: String,

        @Suppress("UNUSED_PARAMETER")
        closingDelimiter: String
    ): TextStyle? {

        // Only the first delimiter character counts, not the node kind: *a* and **a** both give
        // Bold, and _a_ and __a__ both give Italic.
        return when {
            // bold
            openingDelimiter.startsWith("*") -> TextStyle.Bold

            // italic
            openingDelimiter.startsWith("_") -> TextStyle.Italic

            // unsupported style
            else -> null
        }
    }

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.Text> {

        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.Text>? {
            // Always returns a collector, so text is the fallback. If the first entry gives no
            // token, the collector stays empty and builds null.
            return TextCollector(
                paragraph = attrs.paragraph,
                heading = attrs.heading
            ).apply { tryContinue(attrs) }
        }
    }
}
