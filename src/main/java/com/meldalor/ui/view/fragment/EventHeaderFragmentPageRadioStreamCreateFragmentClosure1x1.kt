/*
 * Maps audio stream fragment events to event header fragment events: a sign-in attempt stays a
 * sign-in attempt, while a reload becomes a request for the audio stream.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Function

internal object EventHeaderFragmentPageRadioStreamCreateFragmentClosure1x1 : Function<EventHeaderAudioStreamFragment.UIEvent, EventHeaderFragment.UIEvent> {

    override fun apply(it: EventHeaderAudioStreamFragment.UIEvent) = when (it) {
        is EventHeaderAudioStreamFragment.UIEvent.SignInAttempt ->
            EventHeaderFragment.UIEvent.SignInAttempt()
        is EventHeaderAudioStreamFragment.UIEvent.Reload ->
            EventHeaderFragment.UIEvent.RequestAudioStream()
    }
}
