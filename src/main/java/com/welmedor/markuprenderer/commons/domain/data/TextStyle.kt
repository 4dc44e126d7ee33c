/*
 * Inline styles text can carry: italic, bold or strikethrough, each a singleton.
 */
package com.welmedor.markuprenderer.commons.domain.data

sealed class TextStyle {

    object Italic : TextStyle()

    object Bold : TextStyle()

    object Strikethrough : TextStyle()
}
