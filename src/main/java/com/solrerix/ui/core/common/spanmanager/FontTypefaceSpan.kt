/*
 * Applies a Typeface object to the whole text through Calligraphy's CalligraphyTypefaceSpan.
 * TypefaceSpan in this package takes a family name instead.
 */
package com.solrerix.ui.core.common.spanmanager

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

class FontTypefaceSpan(
    private val text: CharSequence,
    private val typeface: Typeface
) : ISpanType {

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)
        spannableString.setSpan(
            CalligraphyTypefaceSpan(typeface),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
