package com.welmedor.markuprenderer.commons.domain.extensions.spoiler

import com.welmedor.markuprenderer.commons.domain.extensions.comment.CommentExtension
import com.welmedor.markuprenderer.commons.domain.extensions.util.getOrNull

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
 * Collects raw lines until the closing ":::" or the end of the document and only then parses the
 * header and body with a nested parser.
 */
class SpoilerParser(
    private val headerContent: String?
) : AbstractBlockParser() {

    private val spoiler = Spoiler()
    private val header = Spoiler.Header()
    private val content = Spoiler.Content()
    private val contentBuilder = StringBuilder()
    /**
     * This nested parser has no spoiler extension, so a "::: spoiler" line inside a spoiler body
     * stays plain text.
     */
    private val parser = Parser.builder()
        .extensions(listOf(
            StrikethroughExtension.create(),
            CommentExtension.create()
        ))
        .build()

    /**
     * Header is appended before content, which keeps the Header-then-Content child order the
     * Spoiler contract expects.
     */
    init {
        spoiler.appendChild(header)
        spoiler.appendChild(content)
    }

    override fun getBlock(): Block = spoiler

    override fun tryContinue(state: ParserState): BlockContinue? {
        val line = state.line.content
        // matches() needs the whole line to equal ":::" plus optional trailing spaces, so ":::"
        // followed by trailing text does not close the spoiler.
        return if (closingSpoilerRegex.matches(line)) {
            BlockContinue.finished()
        } else {
            // Lines are re-joined with '\n' so the nested parser sees the original line breaks.
            contentBuilder.append(line)
            contentBuilder.append('\n')
            BlockContinue.atIndex(state.index)
        }
    }

    override fun closeBlock() {
        // With no header group, the header stays empty and SpoilerCollector later builds no
        // entity.
        if (headerContent != null) {
            header.appendChild(parser.parse(headerContent))
        }
        content.appendChild(parser.parse(contentBuilder.toString()))
    }

    class Factory : AbstractBlockParserFactory() {

        /**
         * Starts only at document level and below code-block indent, so spoilers never nest inside
         * lists or quotes.
         */
        override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
            if (state.indent >= 4 || matchedBlockParser.matchedBlockParser !is DocumentBlockParser) {
                return BlockStart.none()
            }
            val line = state.line.content
            return if (openingSpoilerRegex.matches(line)) {
                // Group 1 is the rest of the line after "spoiler" and leading spaces; it may be an
                // empty string, which is not null.
                val headerText = openingSpoilerRegex.find(state.line.content)?.groups?.getOrNull(1)?.value
                return BlockStart.of(SpoilerParser(headerText)).atIndex(state.nextNonSpaceIndex)
            } else BlockStart.none()
        }

    }

    companion object {

        // "::: spoiler [text]" on text is the start of spoiler block
        private val openingSpoilerRegex = Regex("::: spoiler\\s*(.*)")

        // ":::" on text is the end of spoiler block
        private val closingSpoilerRegex = Regex(":::[ \\t]*")

    }

}
