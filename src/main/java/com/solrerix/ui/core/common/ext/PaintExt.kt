/*
 * Gives the pixel width of the text's drawn glyph bounds, not its advance width.
 */
package com.solrerix.ui.core.common.ext

import android.graphics.Paint
import android.graphics.Rect

fun Paint.measureTextWidth(text: String): Int = Rect().run {
    getTextBounds(text, 0, text.length, this)
    width()
}
