/*
 * Converts raw JSON text-style strings into typed style values, leaving any unrecognized value
 * null.
 */
package com.welmedor.rtparser.base.impl.component

import com.welmedor.rtparser.base.api.data.FontStyle
import com.welmedor.rtparser.base.api.data.FontWeight
import com.welmedor.rtparser.base.api.data.TextAlignment
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle

/**
 * When built through create, a null fontWeight, fontStyle or alignment means the JSON string
 * matched none of the expected values.
 */
data class RTTextStyle(
    val fontWeight: FontWeight?,
    val fontStyle: FontStyle?,
    val alignment: TextAlignment?,
    val shouldUnderline: Boolean,
    val shouldStrikeThrough: Boolean
) {

    companion object {

        /**
         * Matching is exact and case-sensitive, so "Bold" or " bold" yields a null fontWeight, and
         * any fontStyle other than "italic", such as "oblique", maps to null; the underline and
         * strike-through flags are copied unchanged.
         */
        fun create(json: RTJsonTextStyle): RTTextStyle =
            RTTextStyle(
                fontWeight = when (json.fontWeight) {
                    "normal" -> FontWeight.Normal
                    "bold" -> FontWeight.Bold
                    else -> null
                },
                fontStyle = if (json.fontStyle == "italic") FontStyle.Italic else null,
                alignment = when (json.textAlign) {
                    "center" -> TextAlignment.Center
                    "justify" -> TextAlignment.Justify
                    "left" -> TextAlignment.Left
                    "right" -> TextAlignment.Right
                    else -> null
                },
                shouldUnderline = json.shouldUnderline,
                shouldStrikeThrough = json.shouldStrikeThrough
            )
    }
}
