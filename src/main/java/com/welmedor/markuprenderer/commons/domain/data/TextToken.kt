/*
 * Represents a run of text as plain styled text, a styled link that also carries its URL, or a
 * line break.
 */
package com.welmedor.markuprenderer.commons.domain.data

sealed class TextToken {

  data class Normal(
    val text: String,
    val size: TextSize,
    val styles: List<TextStyle>,
  ) : TextToken()

  data class Link(
    val text: String,
    val size: TextSize,
    val styles: List<TextStyle>,
    val url: String,
  ) : TextToken()

  object LineBreak : TextToken()
}
