package com.welmedor.markupparser.base.impl.extensions.spoiler

import com.welmedor.markupparser.base.impl.extensions.comment.CommentExtension
import com.welmedor.markupparser.base.impl.extensions.util.getOrNull
import org.commonmark.Extension
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.internal.DocumentBlockParser
import org.commonmark.node.Block
import org.commonmark.parser.Parser
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

/**
 * Collects every line after the opening "::: spoiler" line until a line that is ":::" or the end
 * of the document, then parses the header text and the collected body with a nested parser.
 */
internal class SpoilerParser(
    private val headerContent: String?
) : AbstractBlockParser() {

    companion object {
        private val openingSpoilerRegex = Regex("::: spoiler\\s*(.*)")
        private val closingSpoilerRegex = Regex(":::[ \\t]*")
    }

    private val spoiler = Spoiler()
    private val header = Spoiler.Header()
    private val content = Spoiler.Content()
    private val contentBuilder = StringBuilder()

    /**
     * The nested parser has no SpoilerExtension, so a "::: spoiler" line inside the body is parsed
     * as plain text rather than a nested spoiler.
     */
    private val parser: Parser = Parser.builder()
        .extensions(
            listOf<Extension>(
                StrikethroughExtension.create(),
                CommentExtension.create()
            )
        )
        .build()

    init {
        spoiler.appendChild(header)
        spoiler.appendChild(content)
    }

    override fun getBlock(): Block = spoiler

    override fun tryContinue(state: ParserState): BlockContinue {
        val line = state.line.content
        // matches() needs the whole line to equal ":::" plus optional trailing spaces, so text
        // after the colons keeps the line in the content.
        return if (closingSpoilerRegex.matches(line)) {
            BlockContinue.finished()
        } else {
            // Append current line to content
            contentBuilder.append(line)
            // Restores the line break that the line text lacks, so the nested parser sees the
            // original line structure.
            contentBuilder.appendLine()

            BlockContinue.atIndex(state.index)
        }
    }

    override fun closeBlock() {
        // A blank or missing header title leaves the header without a child document.
        headerContent?.let { header.appendChild(parser.parse(it)) }
        content.appendChild(parser.parse(contentBuilder.toString()))
    }

    class Factory : AbstractBlockParserFactory() {
        override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
            // Don't do anything if we're inside another block or indented by 4 spaces or more
            if (state.indent >= 4 || matchedBlockParser.matchedBlockParser !is DocumentBlockParser) {
                return BlockStart.none()
            }

            val line = state.line.content
            // The opening line must start exactly with "::: spoiler". Group 1 takes the rest of
            // the line, e.g. "::: spoiler  Title" gives "Title", and a bare "::: spoiler" gives
            // "".
            return if (openingSpoilerRegex.matches(line)) {
                val headerContent = openingSpoilerRegex.find(state.line.content)?.groups?.getOrNull(1)?.value
                BlockStart.of(SpoilerParser(headerContent)).atIndex(state.nextNonSpaceIndex)
            } else {
                BlockStart.none()
            }
        }
    }
}
