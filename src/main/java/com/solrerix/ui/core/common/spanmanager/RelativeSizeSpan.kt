/*
 * Scales the whole text relative to the surrounding text size; for example, 1.5 makes it half
 * again as large.
 */
package com.solrerix.ui.core.common.spanmanager

import android.text.Spannable
import android.text.SpannableString

class RelativeSizeSpan(
    private val text: CharSequence,
    private val relativeSize: Float
) : ISpanType {

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)

        spannableString.setSpan(android.text.style.RelativeSizeSpan(relativeSize), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
