/*
 * Shows an accepted quote and, when a change is pending, the unaccepted quote with an arrow beside
 * it, colored by direction. Styled attributes set the default text color and whether the accepted
 * value is dimmed while a change is pending. Showing and hiding the extra views animate through a
 * 300 ms CHANGING layout transition confined to this widget.
 */
package com.meldalor.coupon.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.vo.Change
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.utils.getColorCompat

class CouponItemQuoteWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val defaultTextColor: Int
    private val shouldDimAcceptedOnChange: Boolean

    private val quoteAcceptedTv: TextView
    private val quoteUnacceptedTv: TextView
    private val arrowIv: ImageView

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.v_coupon_item_quote, this, true)
        this.orientation = HORIZONTAL

        layoutTransition = LayoutTransition().apply {
            // Keeps the animation from spreading to ancestor layouts.
            setAnimateParentHierarchy(false)
            setDuration(300)
            enableTransitionType(LayoutTransition.CHANGING)
        }

        // Attributes are read by index, so index 0 (color resource, default black) and index 1
        // (dim flag, default false) depend on the order in the styleable; recycle runs even if a
        // read throws.
        val ta = context.theme.obtainStyledAttributes(attrs,
                R.styleable.CouponItemQuoteWidget, 0, 0)
        try {
            defaultTextColor = context.getColorCompat(
                    ta.getResourceId(0, android.R.color.black)
            )
            shouldDimAcceptedOnChange = ta.getBoolean(1, false)
        } finally {
            ta.recycle()
        }

        quoteAcceptedTv = findViewById(R.id.tv_quote_accepted)
        quoteUnacceptedTv = findViewById(R.id.tv_quote_unaccepted)
        arrowIv = findViewById(R.id.iv_arrow)

        // The accepted text keeps this color for good; the unaccepted text is recolored on each
        // pending change.
        quoteAcceptedTv.setTextColor(defaultTextColor)
        quoteUnacceptedTv.setTextColor(defaultTextColor)
    }

    fun showQuote(quote: QuoteVO) {
        quoteAcceptedTv.text = quote.value

        // A null unaccepted value means no pending change, so full opacity is restored and the
        // arrow and the second value are hidden.
        if (quote.unacceptedValue == null) {
            quoteAcceptedTv.alpha = 1f

            if (!arrowIv.isGone) {
                arrowIv.visibility = View.GONE
            }

            if (!quoteUnacceptedTv.isGone) {
                quoteUnacceptedTv.visibility = View.GONE
            }
        } else {
            // With dimming enabled, the accepted value drops to half alpha so the unaccepted one
            // stands out.
            quoteAcceptedTv.alpha = if (shouldDimAcceptedOnChange) 0.5f else 1f

            quoteUnacceptedTv.setTextColor(
                    context.getColorCompat(
                            when (quote.direction) {
                                Change.UP -> R.color.quote_up_text_color
                                Change.DOWN -> R.color.quote_down_text_color
                                // NONE uses plain black rather than defaultTextColor.
                                Change.NONE -> android.R.color.black
                            }
                    )
            )
            quoteUnacceptedTv.text = quote.unacceptedValue

            if (!quoteUnacceptedTv.isVisible) {
                quoteUnacceptedTv.visibility = View.VISIBLE
            }

            if (!arrowIv.isVisible) {
                arrowIv.visibility = View.VISIBLE
            }
        }
    }
}
