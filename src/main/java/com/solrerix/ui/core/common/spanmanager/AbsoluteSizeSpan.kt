/*
 * Wraps the text in a SpannableString with one AbsoluteSizeSpan over all of it, after converting
 * the size from sp to pixels.
 */
package com.solrerix.ui.core.common.spanmanager

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue

class AbsoluteSizeSpan(
    private val text: CharSequence,
    private val absoluteSize: Float,
    val context: Context
) : ISpanType {

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)

        // Scales sp by the display's scaled density; for example, 16 sp at 2.0 gives 32.0. toInt
        // then truncates any fraction.
        val sizePixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            absoluteSize,
            context.resources.displayMetrics
        ).toInt()

        spannableString.setSpan(
            android.text.style.AbsoluteSizeSpan(sizePixels),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
}
