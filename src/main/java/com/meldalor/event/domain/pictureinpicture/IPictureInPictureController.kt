/*
 * Contract for tracking which event, if any, is in picture-in-picture mode and announcing when
 * that event leaves it.
 */
package com.meldalor.event.domain.pictureinpicture

import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IPictureInPictureController {
    fun enablePiPMode(eventID: Int?)
    fun disablePiPMode(eventID: Int?)
    fun getRxPipDisabledEventForEventId(): Observable<Int>
    fun getRxEventIdInPiPMode(): Observable<Optional<Int>>

}
