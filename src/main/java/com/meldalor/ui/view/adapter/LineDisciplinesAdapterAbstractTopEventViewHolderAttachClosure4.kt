/*
 * Forwards quote clicks from a top-event quotes view to the parent adapter's event relay as
 * adapter-level QuoteClicked events.
 */
package com.meldalor.ui.view.adapter

import com.meldalor.ui.view.custom.view.TopEventQuotesView
import io.reactivex.functions.Consumer

internal class LineDisciplinesAdapterAbstractTopEventViewHolderAttachClosure4(private val holder: LineDisciplinesAdapter.AbstractTopEventViewHolder) :
    Consumer<TopEventQuotesView.UIEvent> {

    override fun accept(t: TopEventQuotesView.UIEvent) {
        when (t) {
            is TopEventQuotesView.UIEvent.QuoteClicked -> {
                // A click is dropped when either the event or the quote is blocked, and any other
                // UIEvent type is ignored.
                if (!t.event.isBlocked && !t.quote.isBlocked) {
                    holder.adapter.eventsRelay.accept(LineDisciplinesAdapter.UIEvent.QuoteClicked(t.event, t.quote))
                }
            }
        }
    }
}
