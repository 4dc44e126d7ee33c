/*
 * Models one piece of parsed text: a styled run, a styled link, or a line break.
 */
package com.welmedor.markupparser.base.api.data

sealed class TextToken {

    data class Normal(
        val text: String,
        val size: TextSize,
        val styles: List<TextStyle>
    ) : TextToken()

    /**
     * Has the same fields as Normal, plus a target url.
     */
    data class Link(
        val text: String,
        val size: TextSize,
        val styles: List<TextStyle>,
        val url: String
    ) : TextToken()

    object LineBreak : TextToken()

}
