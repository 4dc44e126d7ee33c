/*
 * Returns the text as a SpannableString with one bold StyleSpan covering its whole length,
 * exclusive at both ends.
 */
package com.solrerix.ui.core.common.spanmanager

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

class BoldSpan(
    private val text: CharSequence
) : ISpanType {

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
