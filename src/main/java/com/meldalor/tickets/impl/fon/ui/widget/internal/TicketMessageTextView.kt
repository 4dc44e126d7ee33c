/*
 * Text view that, when it wraps onto several lines without an exact width, narrows itself to its
 * widest line. Without this, it would take the full width allowed. The first measure lays out the
 * text, then a second measure with a tighter AT_MOST width runs only when that saves space.
 */
package com.meldalor.tickets.impl.fon.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import kotlin.math.ceil
import kotlin.math.max

internal class TicketMessageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : MaterialTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // layout holds the text laid out by the super.onMeasure call above.
        val textLayout = layout
        val lineCount = textLayout.lineCount
        // One line already hugs its text, so only multi-line layouts can have unused width.
        if (lineCount <= 1) {
            return
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An exact width is the parent's fixed decision and is kept as given.
        if (widthMode == MeasureSpec.EXACTLY) {
            return
        }

        // Shrink the view to the widest line instead of the full available width
        var maxLineWidth = 0F
        for (i in 0..< lineCount) {
            val width = textLayout.getLineWidth(i)
            maxLineWidth = max(maxLineWidth, width)
        }

        // Example: line widths 150.3 and 98 with padding 24 and 24 give ceil(150.3) plus 48, which
        // is 199. If the measured width was 280, the view is measured again at AT_MOST 199.
        val horizontalPadding = compoundPaddingLeft + compoundPaddingRight
        val calculatedMeasuredWidth = ceil(maxLineWidth).toInt() + horizontalPadding
        if (calculatedMeasuredWidth < measuredWidth) {
            val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                calculatedMeasuredWidth,
                MeasureSpec.AT_MOST
            )
            super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
        }
    }
}
