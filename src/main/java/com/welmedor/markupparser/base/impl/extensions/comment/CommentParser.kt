/*
 * Parses comment blocks written between <!-- and --> at the top level of a document. The Factory
 * starts a CommentParser when a top-level line, indented less than four columns, matches the
 * opening marker. The parser then collects the text inside the markers line by line in
 * contentBuilder. Once the closing marker is seen, or the input ends, that text is parsed by a
 * separate strikethrough-only parser, and the resulting Document is attached under
 * Comment.Content, which sits under the Comment block.
 */
package com.welmedor.markupparser.base.impl.extensions.comment

import com.welmedor.markupparser.base.impl.extensions.util.getOrNull
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.internal.DocumentBlockParser
import org.commonmark.parser.Parser
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

internal class CommentParser(firstLine: CharSequence) : AbstractBlockParser() {

    private val comment = Comment()
    private val content = Comment.Content()
    private val contentBuilder = StringBuilder()
    /**
     * Each comment gets its own parser with only strikethrough enabled, so spoiler and comment
     * syntax inside a comment gets no nodes of its own.
     */
    private val parser = Parser.builder()
        .extensions(listOf(StrikethroughExtension.create()))
        .build()
    private var isComplete = false

    init {
        comment.appendChild(content)
        contentBuilder
            .append(firstLine.extractContent())
            .appendLine()
        // A one-line comment such as "<!-- x -->" also matches the closing pattern, so it is
        // marked complete at once.
        if (firstLine.matches(closingCommentRegex)) {
            isComplete = true
        }
    }

    override fun getBlock() = comment

    override fun closeBlock() {
        // The input may end before the block is finished, so any text not yet parsed is parsed here.
        if (content.firstChild == null) {
            content.appendChild(parser.parse(contentBuilder.toString()))
        }
    }

    override fun tryContinue(state: ParserState): BlockContinue {
        // This is reached on the line after a one-line comment: the collected text is parsed here,
        // and none() leaves that line for other parsers.
        if (isComplete) {
            content.appendChild(parser.parse(contentBuilder.toString()))
            return BlockContinue.none()
        }

        val line = state.line.content

        // For the lines "<!-- a", "b" and "c -->" the builder collects "a\nb\nc\n". The last line
        // matches the closing pattern, so it is consumed and ends the block.
        return if (line.matches(fullCommentRegex) || line.matches(closingCommentRegex)) {
            contentBuilder
                .append(line.extractContent())
                .appendLine()
            content.appendChild(parser.parse(contentBuilder.toString()))
            BlockContinue.finished()
        } else {
            contentBuilder
                .append(line.extractContent())
                .appendLine()
            BlockContinue.atIndex(state.index)
        }
    }

    // Text inside the comment markers; falls back to the closing-marker match, then to the whole line
    private fun CharSequence.extractContent(
        excludeClosing: Boolean = false,
        defaultContent: CharSequence = this
    ): CharSequence? {
        // For "<!-- hi -->" the full pattern gives "hi", for "<!-- hi" the opening pattern gives
        // "hi", and for "hi -->" the closing pattern gives "hi".
        return fullCommentRegex.find(this)?.groups?.getOrNull(1)?.value
            ?: openingCommentRegex.find(this)?.groups?.getOrNull(1)?.value
            ?: if (excludeClosing.not()) closingCommentRegex.find(this)?.groups?.getOrNull(1)?.value
                ?: defaultContent else null
    }

    class Factory : AbstractBlockParserFactory() {

        override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
            if (state.indent < 4) {
                if (matchedBlockParser.matchedBlockParser is DocumentBlockParser) {
                    val line = state.line.content
                    return if (line.matches(openingCommentRegex)) {
                        BlockStart.of(CommentParser(state.line.content)).atIndex(state.nextNonSpaceIndex)
                    } else {
                        BlockStart.none()
                    }
                } else {
                    return BlockStart.none()
                }
            } else {
                return BlockStart.none()
            }
        }
    }

    companion object {

        private val fullCommentRegex = "<!--\\s?(.*?)\\s?-->".toRegex()
        private val openingCommentRegex = "<!--\\s?(.*)".toRegex()
        private val closingCommentRegex = "(.*?)\\s?-->".toRegex()
    }
}
