/*
 * Registers the spoiler block parser factory with a commonmark parser builder; instances come only
 * from create(), as the constructor is private.
 */
package com.welmedor.markupparser.base.impl.extensions.spoiler

import org.commonmark.Extension
import org.commonmark.parser.Parser

class SpoilerExtension private constructor() : Parser.ParserExtension {

    override fun extend(parserBuilder: Parser.Builder) {
        parserBuilder.customBlockParserFactory(SpoilerParser.Factory())
    }

    companion object {
        fun create(): Extension {
            return SpoilerExtension()
        }
    }
}
