/*
 * Turns an HTML comment block at the document's top level into a Comment node whose Content child
 * holds the comment text parsed as Markdown with strikethrough. Factory starts a parser on a line
 * with the opening marker, tryContinue appends the text of each later line until one has the
 * closing marker, and the gathered text is parsed once, either in tryContinue or in closeBlock.
 */
package com.welmedor.markuprenderer.commons.domain.extensions.comment

import com.welmedor.markuprenderer.commons.domain.extensions.util.getOrNull
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.internal.DocumentBlockParser
import org.commonmark.node.Block
import org.commonmark.parser.Parser
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockParser
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

internal class CommentParser(firstLine: CharSequence) : AbstractBlockParser() {

  private val comment = Comment()
  private val content = Comment.Content()

  private val contentBuilder = StringBuilder()
  /**
   * The body parser has only strikethrough, so comment markers inside the body do not become
   * Comment nodes.
   */
  private val parser = Parser.builder()
    .extensions(listOf(StrikethroughExtension.create()))
    .build()

  private var isComplete = false

  init {
    comment.appendChild(content)
    contentBuilder.append(extractContent(firstLine))
    contentBuilder.append('\n')

    // For "<!-- hi -->" the closing pattern matches the whole line, so the block ends before the
    // next line is read, and "hi" is already stored.
    if (firstLine.matches(closingCommentRegex)) {
      isComplete = true
    }
  }

  override fun getBlock(): Block {
    return comment
  }

  /**
   * Parses the body when the block closes without a closing marker; the null check stops a second
   * parse after tryContinue has already done it.
   */
  override fun closeBlock() {
    if (content.firstChild == null) {
      content.appendChild(parser.parse(contentBuilder.toString()))
    }
  }

  override fun tryContinue(state: ParserState): BlockContinue {
    if (isComplete) {
      content.appendChild(parser.parse(contentBuilder.toString()))
      return BlockContinue.none()
    }

    val line = state.line.content
    return when {
      // A line with the closing marker is kept and ends the block; for example, "end -->" adds
      // "end".
      line.matches(fullCommentRegex) || line.matches(closingCommentRegex) -> {
        contentBuilder.append(extractContent(line))
        contentBuilder.append('\n')
        content.appendChild(parser.parse(contentBuilder.toString()))
        BlockContinue.finished()
      }
      else -> {
        contentBuilder.append(extractContent(line))
        contentBuilder.append('\n')
        BlockContinue.atIndex(state.index)
      }
    }
  }

  class Factory : AbstractBlockParserFactory() {

    override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
      // Four or more spaces of indent mean an indented code block, and only comments at the top
      // level are handled.
      val isTooDeeplyIndented = state.indent >= 4
      val calledUponDocumentNode = matchedBlockParser.matchedBlockParser is DocumentBlockParser

      return when {
        isTooDeeplyIndented || !calledUponDocumentNode -> BlockStart.none()
        state.line.content.matches(openingCommentRegex) -> {
          BlockStart.of(CommentParser(state.line.content))
            .atIndex(state.nextNonSpaceIndex)
        }
        else -> BlockStart.none()
      }
    }
  }

  @Suppress("MaxLineLength")
  companion object {

    private val fullCommentRegex = "<!--\\s?(.*?)\\s?-->".toRegex()
    private val openingCommentRegex = "<!--\\s?(.*)".toRegex()
    private val closingCommentRegex = "(.*?)\\s?-->".toRegex()

    private fun extractContent(
      line: CharSequence,
      excludeClosing: Boolean = false,
      defaultContent: CharSequence = line,
    ): CharSequence? {
      // Tries the full pattern, then the opening pattern, then the closing pattern, each time
      // taking group 1; a middle line that matches none of them is kept whole.
      return fullCommentRegex.find(line)?.groups?.getOrNull(1)?.value
      ?: openingCommentRegex.find(line)?.groups?.getOrNull(1)?.value
      ?: if (excludeClosing) null
      else closingCommentRegex.find(line)?.groups?.getOrNull(1)?.value ?: defaultContent
    }
  }
}
