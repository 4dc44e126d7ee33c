package com.welmedor.markuprenderer.commons.domain.extensions.spoiler

import org.commonmark.Extension
import org.commonmark.parser.Parser

/**
 * Extension to CommonMark library adding support for spoiler formatting:
 *
 * ```
 * ::: spoiler [header]
 * [content]
 * :::
 * ```
 */
class SpoilerExtension private constructor(): Parser.ParserExtension {

    /**
     * Registers the block parser that recognises the opening "::: spoiler" line.
     */
    override fun extend(parserBuilder: Parser.Builder) {
        parserBuilder.customBlockParserFactory(SpoilerParser.Factory())
    }

    companion object {
        /**
         * The constructor is private, so instances come only from this factory.
         */
        fun create(): Extension = SpoilerExtension()
    }

}
