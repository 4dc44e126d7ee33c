/*
 * Forwards a tapped QuoteVO unchanged to the fragment's onQuoteClickListener method.
 */
package com.meldalor.line.ui.view

import com.meldalor.data.vo.QuoteVO

internal class LineFragmentUpdateItemsClosure1x1x5(
    val fragment: LineFragment
) : (QuoteVO) -> Unit {

    override fun invoke(quote: QuoteVO) {
        fragment.onQuoteClickListener(quote)
    }
}
