/*
 * Makes the whole text one underlined clickable span that runs the given action on tap.
 */
package com.solrerix.ui.core.common.spanmanager

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TextClickSpan(
    private val text: CharSequence,
    private val clickAction: () -> Unit
) : ISpanType {

    override fun getSpannedText(): SpannableString {
        // A new ClickableSpan is created on each call. Taps register only if the TextView has a
        // movement method such as LinkMovementMethod.
        val spanClickSwitcher = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickAction.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        val spannableString = SpannableString(text)
        spannableString.setSpan(spanClickSwitcher, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
