/*
 * Tracks the one event in picture-in-picture mode. Enabling overwrites the stored id. Disabling
 * acts only when the id matches, and it emits that id on the disabled stream before clearing the
 * state.
 */
package com.meldalor.event.domain.pictureinpicture

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

class PictureInPictureController : IPictureInPictureController {

    private val rxPipDisabledEventForEventId: PublishRelay<Int> = PublishRelay.create()
    /**
     * Starts at None, and new subscribers receive the current value at once.
     */
    private val rxEventIdInPiPMode: BehaviorRelay<Optional<Int>> = BehaviorRelay.createDefault(None)

    override fun enablePiPMode(eventID: Int?) {
        // A null id becomes None, which clears the state without any disabled emission.
        rxEventIdInPiPMode.accept(eventID.toOptional())
    }

    override fun disablePiPMode(eventID: Int?) {
        // A null stored id, a null argument or a mismatch leaves both relays untouched.
        rxEventIdInPiPMode.value?.toNullable()?.let { validEventId ->
            eventID?.let { requestedEventId ->
                if (validEventId == requestedEventId) {
                    // This is emitted before clearing, so disabled-stream subscribers can still
                    // read the id from rxEventIdInPiPMode.
                    rxPipDisabledEventForEventId.accept(validEventId)
                    rxEventIdInPiPMode.accept(None)
                }
            }
        }
    }

    override fun getRxPipDisabledEventForEventId(): PublishRelay<Int> = rxPipDisabledEventForEventId

    override fun getRxEventIdInPiPMode(): BehaviorRelay<Optional<Int>> = rxEventIdInPiPMode
}
