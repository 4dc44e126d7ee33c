/*
 * Applies a text appearance style resource to the whole text. TextAppearanceSpan reads values such
 * as size, color and typeface from that style through the given context.
 */
package com.solrerix.ui.core.common.spanmanager

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan

class TextStyleSpan(
    private val text: CharSequence,
    private val style: Int,
    val context: Context
) : ISpanType {

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)
        spannableString.setSpan(TextAppearanceSpan(context, style), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
