/*
 * RxJava Function translating EventSubcategoryAdapter UI events into EventAdapter UI events.
 */
package com.meldalor.ui.view.adapter

import io.reactivex.functions.Function

internal object EventAdapterSecondarySubcategoryTableViewHolderEventsClosure: Function<EventSubcategoryAdapter.UIEvent, EventAdapter.UIEvent> {
    /**
     * This when expression has no else branch, so every new EventSubcategoryAdapter.UIEvent
     * subtype needs its own mapping here to compile.
     */
    override fun apply(uiEvent: EventSubcategoryAdapter.UIEvent): EventAdapter.UIEvent = when(uiEvent) {
        is EventSubcategoryAdapter.UIEvent.QuoteClicked -> EventAdapter.UIEvent.QuoteClicked(uiEvent.eventId, uiEvent.quoteId, uiEvent.quoteParam)
    }
}
