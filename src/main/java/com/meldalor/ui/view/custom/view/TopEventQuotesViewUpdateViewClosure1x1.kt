/*
 * Applies a prepared update to TopEventQuotesView. When quotes were added or removed it rebuilds
 * all children; otherwise it refreshes titles and quote views in place. The in-place path depends
 * on the keys that createView stored in titleViews and lineupQuoteViews.
 */
package com.meldalor.ui.view.custom.view

/**
 * Class represents task for updating [TopEventQuotesView]
 */
internal class TopEventQuotesViewUpdateViewClosure1x1(private val task: TopEventQuotesViewUpdateViewClosure,
                            private val hasNewQuotes: Boolean,
                            private val hasRemovedQuotes: Boolean,
                            private val newQuotes: MutableMap<Int, QuoteData>) : (TopEventQuotesView) -> Unit {

    override fun invoke(view: TopEventQuotesView) {
        // The maps are cleared before createView because createView only adds entries, and old
        // keys would otherwise point at removed children.
        if (hasNewQuotes || hasRemovedQuotes) {
            view.removeAllViews()
            view.lineupQuoteViews.clear()
            view.titleViews.clear()
            view.createView(task.event, task.subcategories)
        } else {
            for (subcategory in task.subcategories) {
                // This test must match the one in createView, or the keys looked up here will miss
                // and the titles will not change.
                if (subcategory.isHand && subcategory.subcategory.quotes?.size == 2) {
                    // Looks up per-quote titles for handicap subcategories with two quotes; other
                    // subcategories use a single title keyed without a quote id.
                    for (quote in subcategory.subcategory.quotes) {
                        view.titleViews[TopEventQuotesView.TitleID(subcategory.id, quote.id)]?.let {
                            view.populateTitle(it, subcategory, quote.param)
                        }
                    }
                } else {
                    view.titleViews[TopEventQuotesView.TitleID(subcategory.id, null)]?.let {
                        view.populateTitle(it, subcategory, subcategory.subcategory.quotes?.getOrNull(0)?.param)
                    }
                }
            }

            // Keys with no existing view are skipped. The listener is rebuilt so clicks report the
            // new quote together with the task's event.
            for (quoteData in newQuotes) {
                view.lineupQuoteViews[quoteData.key]?.let {
                    it.vo = quoteData.value.vo
                    it.setOnClickListener {
                        view.eventsRelay.accept(TopEventQuotesView.UIEvent.QuoteClicked(task.event, quoteData.value.dto))
                    }
                }
            }
        }
    }

}
