/*
 * Tracks which event id, if any, is in picture-in-picture mode; the BehaviorRelay starts at None
 * and replays its latest value to each new subscriber.
 */
package com.meldalor.event.commons.domain.controller

import com.meldalor.event.api.domain.controller.IPictureInPictureController
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

class PictureInPictureController @Inject constructor() : IPictureInPictureController {

    override val rxEventIdInPiPMode: BehaviorRelay<Optional<Int>> = BehaviorRelay.createDefault(None)

    override fun enablePiPMode(eventID: Int?) {
        // toOptional turns null into None, so enable(null) clears the mode, and any new id simply
        // replaces the old one.
        rxEventIdInPiPMode.accept(eventID.toOptional())
    }

    /**
     * Example: while the relay holds 5, disable(7) or disable(null) leaves 5, and disable(5) emits
     * None.
     */
    override fun disablePiPMode(eventID: Int?) {
        // Leaves PiP mode only if the given event is the one currently in it
        rxEventIdInPiPMode.value?.toNullable()?.also { currentId ->
            if (eventID != null && currentId == eventID) {
                rxEventIdInPiPMode.accept(None)
            }
        }
    }
}
