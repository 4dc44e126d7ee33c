/*
 * Sets a font family by name, such as "serif" or "monospace", over the whole text using the
 * platform TypefaceSpan.
 */
package com.solrerix.ui.core.common.spanmanager

import android.text.Spannable
import android.text.SpannableString

class TypefaceSpan(
    private val text: CharSequence,
    private val family: String
) : ISpanType {

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)

        spannableString.setSpan(android.text.style.TypefaceSpan(family), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
