/*
 * Groups the font weights, font styles and line decorations for one text token.
 */
package com.welmedor.rtparser.base.api.data

class TextTokenStyle(
    val fontWeights: Set<FontWeight>,
    val fontStyles: Set<FontStyle>,
    val shouldUnderline: Boolean,
    val shouldStrikeThrough: Boolean
)
