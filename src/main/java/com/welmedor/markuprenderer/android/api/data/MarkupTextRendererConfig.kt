/*
 * Text styling settings: the link colour, whether links are underlined, and an Int appearance for
 * normal text, headings 1 to 3 and all other heading levels.
 */
package com.welmedor.markuprenderer.android.api.data

data class MarkupTextRendererConfig(
    val linkColor: Int,
    val shouldUnderlineLinks: Boolean,
    val textAppearances: TextAppearances
) {
    class TextAppearances(
        val normalTextAppearance: Int,
        val heading1TextAppearance: Int,
        val heading2TextAppearance: Int,
        val heading3TextAppearance: Int,
        val headingOtherTextAppearance: Int
    )
}
