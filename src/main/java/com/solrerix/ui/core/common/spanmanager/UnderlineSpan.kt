/*
 * Underlines the whole text. The platform UnderlineSpan is named by its full package because this
 * class shares its simple name.
 */
package com.solrerix.ui.core.common.spanmanager

import android.text.Spannable
import android.text.SpannableString

class UnderlineSpan(
    private val text: CharSequence,
) : ISpanType {

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)
        spannableString.setSpan(android.text.style.UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
