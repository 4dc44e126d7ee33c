/*
 * Lists the styles a text token can combine: italic, bold and strikethrough.
 */
package com.welmedor.markupparser.base.api.data

sealed class TextStyle {

    object Italic : TextStyle()

    object Bold : TextStyle()

    object Strikethrough : TextStyle()

}
