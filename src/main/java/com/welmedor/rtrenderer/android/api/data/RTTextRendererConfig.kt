/*
 * Settings for the text renderer: integer text appearance values for each kind of text, plus a
 * link colour and typeface.
 */
package com.welmedor.rtrenderer.android.api.data

import android.graphics.Typeface

data class RTTextRendererConfig(
    val textAppearances: TextAppearances,
    val linkAppearance: LinkAppearance,
) {
    /**
     * Headings beyond level three, list items beyond level one and spoilers beyond level two each
     * share one fallback value, with separate values for table header and normal cells.
     */
    class TextAppearances(
        val normalTextAppearance: Int,
        val heading1TextAppearance: Int,
        val heading2TextAppearance: Int,
        val heading3TextAppearance: Int,
        val headingOtherTextAppearance: Int,
        val termTextAppearance: Int,
        val quoteTextAppearance: Int,
        val captionTextAppearance: Int,
        val smallTextAppearance: Int,
        val listItem1TextAppearance: Int,
        val listItemOtherTextAppearance: Int,
        val spoiler1TextAppearance: Int,
        val spoiler2TextAppearance: Int,
        val spoilerOtherTextAppearance: Int,
        val tableHeaderCellTextAppearance: Int,
        val tableNormalCellTextAppearance: Int,
    )

    /**
     * The colour is held as a plain Int, as Android colour values usually are.
     */
    class LinkAppearance(
        val color: Int,
        val typeface: Typeface
    )
}
