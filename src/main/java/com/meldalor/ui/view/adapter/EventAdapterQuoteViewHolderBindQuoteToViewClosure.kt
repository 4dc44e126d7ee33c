/*
 * Click listener that sends the bound quote's eventId, id and paramValue as a QuoteClicked event
 * to the adapter's eventsRelay.
 */
package com.meldalor.ui.view.adapter

import android.view.View

import com.meldalor.data.vo.QuoteVO

internal class EventAdapterQuoteViewHolderBindQuoteToViewClosure(val holder: EventAdapter.QuoteViewHolder<*>, val quoteVO: QuoteVO) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.eventsRelay.accept(EventAdapter.UIEvent.QuoteClicked(quoteVO.eventId, quoteVO.id, quoteVO.paramValue))
    }
}
