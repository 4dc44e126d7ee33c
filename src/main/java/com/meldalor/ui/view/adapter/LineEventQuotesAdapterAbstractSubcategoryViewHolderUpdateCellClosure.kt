/*
 * A click callback for a quote cell that publishes ItemClicked to the quotes adapter's relay.
 */
package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.sdk.line.model.Quote

internal class LineEventQuotesAdapterAbstractSubcategoryViewHolderUpdateCellClosure(
    private val holder: LineEventQuotesAdapter.AbstractSubcategoryViewHolder<*>,
    private val quote: Quote
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // Subtitle rows and blocked quotes are not clickable, so nothing is published for them.
        if (!quote.isSubtitle && !quote.isBlocked) {
            holder.adapter.eventsRelay.accept(LineEventQuotesAdapter.QuoteEvent.ItemClicked(quote))
        }
    }
}
