/*
 * Text size choice: normal body text or a heading with its level.
 */
package com.welmedor.markuprenderer.commons.domain.data

sealed class TextSize {

    object Normal : TextSize()

    data class Heading(val level: Int) : TextSize()
}
