/*
 * Groups three mute controllers, one each for audio translation, the event view and
 * picture-in-picture, each exposing mute and unmute calls plus a stream of mute events or mute
 * states.
 */
package com.meldalor.event.api.domain.controller

import io.reactivex.Observable

interface ITranslationMuteController {
    val audioMuteController: IAudio
    interface IAudio {
        val rxMuteEvent: Observable<Unit>
        fun mute()
        fun muteAndTryUnMuteVisualTranslation()
        fun unMute()
    }
    val eventViewMuteController: IEventView
    interface IEventView {
        val rxIsMuted: Observable<Boolean>
        fun mute()
        fun tryUnMutePiPTranslation()
        fun tryUnMuteEventViewMutePiPTranslations()
        fun unMute()
        fun setupEvent(eventId: Int)
    }
    val pipMuteController: IPictureInPicture
    interface IPictureInPicture {
        val rxIsMuted: Observable<Boolean>
        /**
         * Gives the current mute state synchronously, alongside the rxIsMuted stream.
         */
        fun isMuted(): Boolean
        fun mute()
        fun unMute()
        fun release()
        fun setupEvent(eventId: Int)
    }
}
