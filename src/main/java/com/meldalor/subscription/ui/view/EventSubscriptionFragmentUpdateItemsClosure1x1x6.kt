/*
 * Exposes the fragment's onQuoteClickListener as a function value that forwards every QuoteVO
 * argument.
 */
package com.meldalor.subscription.ui.view

import com.meldalor.data.vo.QuoteVO

internal class EventSubscriptionFragmentUpdateItemsClosure1x1x6(private val fragment: EventSubscriptionFragment) : (QuoteVO) -> Unit {
    override fun invoke(p: QuoteVO) = fragment.onQuoteClickListener(p)
}
