/*
 * Distinguishes normal body text from headings, which carry a numeric level.
 */
package com.welmedor.markupparser.base.api.data

sealed class TextSize {

    object Normal : TextSize()

    data class Heading(val level: Int) : TextSize()

}
