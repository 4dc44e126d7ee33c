/*
 * Groups consecutive leaf attribute sets from one paragraph or heading into a single Text entity.
 * The Factory starts a collector from a leaf's paragraph and heading and feeds that same leaf in
 * first. Later leaves are offered through tryContinue until one is refused, and buildEntity then
 * returns the entity, or null when no token was accepted. Each accepted leaf becomes a Normal or
 * Link token, with its size taken from the heading level and its styles from emphasis delimiters
 * and strikethrough.
 */
package com.welmedor.markuprenderer.commons.domain.processor.collector

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.domain.data.NodeAttributes
import com.welmedor.markuprenderer.commons.domain.data.TextSize
import com.welmedor.markuprenderer.commons.domain.data.TextStyle
import com.welmedor.markuprenderer.commons.domain.data.TextToken
import org.commonmark.node.Emphasis
import org.commonmark.node.Heading
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import java.util.LinkedList

class TextCollector(
    private val paragraph: Paragraph?,
    private val heading: Heading?
) : IMarkupEntityCollector<MarkupEntity.Text> {

    private val tokens: MutableList<TextToken> = LinkedList()

    /**
     * Items are collected only within the same [paragraph] and/or [heading].
     */
    override fun tryContinue(attrs: NodeAttributes): Boolean {
        // A paragraph or heading that was null at start sets no limit, so a collector started
        // outside any paragraph accepts leaves from any paragraph.
        if (paragraph != null && paragraph != attrs.paragraph) return false
        if (heading != null && heading != attrs.heading) return false
        // An image leaf is left to ImageCollector, even inside the same paragraph.
        if (attrs.image != null) return false

        // A null token ends the collection, so a textless leaf outside a paragraph is never added.
        val token = attrsToTextToken(attrs) ?: return false
        tokens.add(token)
        return true
    }

    override fun buildEntity(): MarkupEntity.Text? {
        return if (tokens.isEmpty()) null else MarkupEntity.Text(tokens)
    }

    private fun attrsToTextToken(attrs: NodeAttributes): TextToken? {
        // A leaf with no Text node inside a paragraph becomes a LineBreak, even when a link or
        // styles are present, because the early return skips the url and style handling.
        val text =
            attrs.text?.literal ?: if (attrs.paragraph != null)
                return TextToken.LineBreak
            else return null

        val url = attrs.link?.destination

        return if (url == null)
            TextToken.Normal(
                text = text,
                size = extractTextSize(attrs),
                styles = extractTextStyles(attrs)
            )
        else TextToken.Link(
            text = text,
            size = extractTextSize(attrs),
            styles = extractTextStyles(attrs),
            url = url
        )
    }

    private fun extractTextSize(attrs: NodeAttributes): TextSize {
        val heading = attrs.heading
        return if (heading != null) TextSize.Heading(heading.level) else TextSize.Normal
    }

    /**
     * Styles follow the order emphases, strong emphases, then strikethrough, and duplicates are
     * kept: italic-star text nested in double stars yields Bold twice.
     */
    private fun extractTextStyles(attrs: NodeAttributes): List<TextStyle> =
        attrs.emphases.mapNotNull { extractTextStyle(it) } +
                attrs.strongEmphases.mapNotNull { extractTextStyle(it) } +
                listOfNotNull(
                    if (attrs.strikethrough == null) null else TextStyle.Strikethrough
                )

    private fun extractTextStyle(emphasis: Emphasis): TextStyle? =
        extractTextStyle(emphasis.openingDelimiter)

    private fun extractTextStyle(strongEmphasis: StrongEmphasis): TextStyle? =
        extractTextStyle(strongEmphasis.openingDelimiter)

    /**
     * The double delimiter starts with the same character, so "*" and "**" both give Bold, "_" and
     * "__" both give Italic, and any other delimiter adds no style.
     */
    private fun extractTextStyle(openingDelimiter: String): TextStyle? = when {
        openingDelimiter.startsWith("*") -> TextStyle.Bold
        openingDelimiter.startsWith("_") -> TextStyle.Italic
        else -> null
    }

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.Text> {

        /**
         * The Factory never returns null and ignores the result of the first tryContinue, so a
         * refused first leaf leaves a collector whose buildEntity returns null.
         */
        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.Text> =
            TextCollector(attrs.paragraph ,attrs.heading).apply { tryContinue(attrs) }

    }

}
