/*
 * Passes events from the quotes adapter up to the events adapter: each ItemClicked becomes a
 * QuoteClicked paired with the holder's eventVO.
 */
package com.meldalor.ui.view.adapter

import io.reactivex.functions.Consumer

internal class LineEventsAdapterQuotesItemViewHolderAttachClosure(private val holder: LineEventsAdapter.QuotesItemViewHolder) :
    Consumer<LineEventQuotesAdapter.QuoteEvent> {

    override fun accept(t: LineEventQuotesAdapter.QuoteEvent) {
        when (t) {
            is LineEventQuotesAdapter.QuoteEvent.ItemClicked -> {
                holder.adapter.eventsRelay.accept(LineEventsAdapter.UIEvent.QuoteClicked(holder.eventVO, t.quote))
            }
        }
    }
}
