/*
 * Tracks which event, if any, is shown in picture-in-picture, as an optional-ID stream.
 */
package com.meldalor.event.api.domain.controller

import com.gojuno.koptional.Optional
import io.reactivex.Observable

interface IPictureInPictureController {
    val rxEventIdInPiPMode: Observable<Optional<Int>>
    fun enablePiPMode(eventID: Int?)
    fun disablePiPMode(eventID: Int?)
}
