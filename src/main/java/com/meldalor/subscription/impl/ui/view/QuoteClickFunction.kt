/*
 * Exposes the fragment's onQuoteClickListener as a function object, passing each Quote it receives
 * through unchanged.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.core.sportbook.api.quote.domain.Quote

internal class QuoteClickFunction(private val receiver: EventSubscriptionFragment
) : kotlin.Function1<com.meldalor.core.sportbook.api.quote.domain.Quote, kotlin.Unit> {

    override fun invoke(p1: Quote) {
        receiver.onQuoteClickListener(p1)
    }
}
