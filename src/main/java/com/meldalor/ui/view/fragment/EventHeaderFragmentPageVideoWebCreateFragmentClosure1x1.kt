/*
 * Maps web playback fragment events to event header fragment events, creating a new sign-in
 * attempt or passing a quote click's event and quote ids on unchanged.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Function

internal object EventHeaderFragmentPageVideoWebCreateFragmentClosure1x1 : Function<EventHeaderWebPlaybackFragment.UIEvent, EventHeaderFragment.UIEvent> {

    override fun apply(it: EventHeaderWebPlaybackFragment.UIEvent) = when (it) {
        is EventHeaderWebPlaybackFragment.UIEvent.SignInAttempt ->
            EventHeaderFragment.UIEvent.SignInAttempt()
        is EventHeaderWebPlaybackFragment.UIEvent.QuoteClicked ->
            EventHeaderFragment.UIEvent.QuoteClicked(it.eventId, it.quoteId)
    }
}
