/*
 * Colors the whole text with one ForegroundColorSpan. The color is a packed ARGB int rather than a
 * resource id.
 */
package com.solrerix.ui.core.common.spanmanager

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

class ColorSpan(
    private val text: CharSequence,
    private val color: Int,
) : ISpanType {

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)

        spannableString.setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
