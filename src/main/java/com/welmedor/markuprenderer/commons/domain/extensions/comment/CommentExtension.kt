/*
 * Commonmark parser extension that registers the comment block parser factory; callers obtain it
 * through create() because the constructor is private.
 */
package com.welmedor.markuprenderer.commons.domain.extensions.comment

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
