package com.meldalor.core.ui.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets the letter spacing (in ems) of the text it covers.
 */
class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) = applySpacing(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = applySpacing(textPaint)

    private fun applySpacing(textPaint: TextPaint) {
        textPaint.letterSpacing = letterSpacing
    }
}
