/*
 * Shows a quote value as bold text of at most two lines that shrinks to fit. Five colors are
 * resolved once when the widget is built, and XML attributes set the base text size and whether
 * the change is shown. showQuote then passes the quote, these colors and the active state to
 * CouponItemVoUiHelper2, which builds the displayed text.
 */
package com.meldalor.betting2.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper2
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.google.android.material.textview.MaterialTextView

internal class QuoteChangeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr) {

    /**
     * Each color is computed once in its initializer and never recomputed by this class
     * afterwards.
     */
    private val neutralColor = ColorVO.Attribute(R.attr.color_900).get(context)

    private val inactiveColor = ColorVO.Attribute(R.attr.color_900_a40).get(context)

    private val changingColor = ColorVO.Attribute(R.attr.color_blue).get(context)

    private val positiveColor = ColorVO.Attribute(R.attr.color_positive).get(context)

    private val negativeColor = ColorVO.Attribute(R.attr.color_negative).get(context)

    /**
     * Assigned only in the init block, from qcw_showChange, with a default of true.
     */
    private val shouldShowChange: Boolean

    init {
        // Applied before the size is set, so setTextSize below overrides any text size this style
        // carries.
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
        val textSize: Int
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.QuoteChangeWidget,
            0, 0
        ).apply {
            try {
                // The default is 16sp converted to pixels, for example 32px on a screen with
                // density 2.
                val defaultTextSize = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 16f, this@QuoteChangeWidget.resources.displayMetrics
                )).toInt()
                textSize = getDimensionPixelSize(R.styleable.QuoteChangeWidget_qcw_textSize, defaultTextSize)
                shouldShowChange = getBoolean(R.styleable.QuoteChangeWidget_qcw_showChange, true)
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }
        setTextAutosize(textSize)
        // Autosize shrinks the text until it fits within these two lines.
        maxLines = 2
    }

    fun showQuote(quote: QuoteVO, isBlocked: Boolean, isRemoved: Boolean) {
        // The quote is drawn as active only when it is neither blocked nor removed.
        text = CouponItemVoUiHelper2.createQuoteValueString(
            quote,
            !isBlocked && !isRemoved,
            shouldShowChange,
            neutralColor,
            inactiveColor,
            changingColor,
            positiveColor,
            negativeColor
        )
    }

    /**
     * Sets the size in pixels, then lets autosize shrink the text uniformly in 1px steps down to
     * half that size. For 32px the range is 16px to 32px.
     */
    private fun setTextAutosize(defaultTextSize: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize.toFloat())
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            (defaultTextSize * 0.5f).toInt(),
            defaultTextSize,
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
    }
}
