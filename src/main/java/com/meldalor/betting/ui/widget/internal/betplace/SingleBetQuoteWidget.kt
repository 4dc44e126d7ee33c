/*
 * A ViewFlipper used as the quote display, with showQuote taking a quote and its blocked and
 * removed states, plus updateBackground, which takes the same quote.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.meldalor.coupon.ui.vo.diff.QuoteVO

class SingleBetQuoteWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    fun showQuote(quote: QuoteVO, isBlocked: Boolean, isRemoved: Boolean, shouldUpdateBackground: Boolean = true) {
    }

    fun updateBackground(quote: QuoteVO) {
    }

}
