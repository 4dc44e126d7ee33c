/*
 * Converts quote clicks from the betting view into the fragment's own QuoteClicked event, for use
 * as an RxJava map step.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.VideoBettingView

import io.reactivex.functions.Function

internal object EventHeaderVideoStreamFragmentOnStartClosure6 : Function<VideoBettingView.UIEvent, EventHeaderVideoStreamFragment.UIEvent> {
    /**
     * eventId and quoteId are copied across unchanged, so the fragment event names the same quote.
     */
    override fun apply(event: VideoBettingView.UIEvent): EventHeaderVideoStreamFragment.UIEvent =
        when (event) {
            is VideoBettingView.UIEvent.QuoteClicked -> EventHeaderVideoStreamFragment.UIEvent.QuoteClicked(event.eventId, event.quoteId)
        }
}
