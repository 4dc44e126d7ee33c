/*
 * Commonmark parser extension that registers CommentParser.Factory on the builder it extends. Its
 * constructor is private, so create is the only way to obtain one.
 */
package com.welmedor.markupparser.base.impl.extensions.comment

import org.commonmark.Extension
import org.commonmark.parser.Parser

internal class CommentExtension private constructor() : Parser.ParserExtension {

    override fun extend(parserBuilder: Parser.Builder) {
        parserBuilder.customBlockParserFactory(CommentParser.Factory())
    }

    companion object {

        fun create(): Extension {
            return CommentExtension()
        }
    }
}
