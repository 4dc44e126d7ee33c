/*
 * Converts a betting view's quote click into the stream view's QuoteClicked event, for use as an
 * RxJava map function.
 */
package com.meldalor.ui.view.custom.view

import io.reactivex.functions.Function

internal object VideoStreamViewClosure3 : Function<VideoBettingView.UIEvent, VideoStreamView.UIEvent.QuoteClicked> {
    override fun apply(event: VideoBettingView.UIEvent): VideoStreamView.UIEvent.QuoteClicked {
        // Both the event id and the quote id pass through unchanged into the new event.
        return when (event) {
            is VideoBettingView.UIEvent.QuoteClicked ->
                VideoStreamView.UIEvent.QuoteClicked(event.eventId, event.quoteId)
        }
    }
}
