package com.welmedor.markuprenderer.commons.ui.data

/**
 * Represents a configuration for customized rendering of markup text.
 *
 * @property linkColor The color value for highlighting links in the text.
 * @property shouldUnderlineLinks Whether links should be underlined in the text.
 * @property textAppearances The appearances for different types of text (normal, headings 1-3, and other headings).
 */
data class MarkupTextRendererConfig(
    val linkColor: Int,
    val shouldUnderlineLinks: Boolean,
    val textAppearances: TextAppearances,
) {

    /**
     * Each value is passed on as a text appearance for its level; headings beyond the third share
     * headingOtherTextAppearance.
     */
    class TextAppearances(
        val normalTextAppearance: Int,
        val heading1TextAppearance: Int,
        val heading2TextAppearance: Int,
        val heading3TextAppearance: Int,
        val headingOtherTextAppearance: Int,
    )

}
