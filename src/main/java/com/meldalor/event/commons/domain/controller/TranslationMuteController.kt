/*
 * Tracks whether translation plays in a picture-in-picture view, an event view or as audio, so
 * that unmuting one output mutes the others. Two behavior relays hold the current
 * picture-in-picture and event-view states, and the three inner controllers read and overwrite
 * both. A visual unMute marks the other view ExternalMute and fires the audio mute event, while a
 * visual mute lets the other view unmute. Neither rule overrides a state the user set with that
 * view's own mute. The event ids tell whether both views show the same event, and setupEvent and
 * release then copy the state from one view to the other.
 */
package com.meldalor.event.commons.domain.controller

import com.meldalor.event.api.domain.controller.ITranslationMuteController
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class TranslationMuteController : ITranslationMuteController {

    /**
     * Starts as Unspecified, which isMuted and rxIsMuted report as not muted.
     */
    private val rxPictureInPictureMuteState: BehaviorRelay<MuteState> =
        BehaviorRelay.createDefault(MuteState.Unspecified)

    private val rxEventViewMuteState: BehaviorRelay<MuteState> =
        BehaviorRelay.createDefault(MuteState.Unspecified)

    /**
     * Stays true until PictureInPicture.setupEvent runs and becomes true again on release; while
     * true, EventView.setupEvent resets the picture-in-picture state and id.
     */
    private var isPictureInPictureRealized: Boolean = true

    /**
     * Null until setupEvent; the views are treated as sharing an event when these ids are equal.
     */
    private var pictureInPictureEventId: Int? = null
    private var eventViewEventId: Int? = null

    override val pipMuteController: ITranslationMuteController.IPictureInPicture =
        PictureInPicture()

    override val eventViewMuteController: ITranslationMuteController.IEventView =
        EventView()

    override val audioMuteController: ITranslationMuteController.IAudio =
        Audio()

    private inner class PictureInPicture : ITranslationMuteController.IPictureInPicture {

        override fun isMuted(): Boolean {
            // Internal states come from this view's own mute or unMute, and external ones from
            // another controller.
            return rxPictureInPictureMuteState.value == MuteState.InternalMute ||
                    rxPictureInPictureMuteState.value == MuteState.ExternalMute
        }

        override fun mute() {
            rxPictureInPictureMuteState.accept(MuteState.InternalMute)
            // Once the picture-in-picture is muted, the event view may play again unless it was
            // muted directly.
            tryUnMuteEventViewTranslation()
        }

        override fun unMute() {
            rxPictureInPictureMuteState.accept(MuteState.InternalUnMute)
            muteEventViewTranslation()
            muteAudioTranslation()
        }

        override val rxIsMuted = rxPictureInPictureMuteState
            .map { state ->
                state == MuteState.InternalMute || state == MuteState.ExternalMute
            }

        override fun setupEvent(eventId: Int) {
            pictureInPictureEventId = eventId
            isPictureInPictureRealized = false
            // With event 7 in both views and the event view at InternalMute, the
            // picture-in-picture starts at InternalMute too.
            if (eventId == eventViewEventId) {
                rxPictureInPictureMuteState.accept(rxEventViewMuteState.value!!)
            }
        }

        override fun release() {
            isPictureInPictureRealized = true
            // Two null ids also count as equal here, so the state is copied then as well.
            if (pictureInPictureEventId == eventViewEventId) {
                rxEventViewMuteState.accept(rxPictureInPictureMuteState.value!!)
            } else if (
                rxPictureInPictureMuteState.value == MuteState.InternalUnMute ||
                rxPictureInPictureMuteState.value == MuteState.ExternalUnMute
            ) {
                tryUnMuteEventViewTranslation()
            }
        }

        private fun muteEventViewTranslation() {
            // An InternalMute is kept; any other state becomes ExternalMute.
            if (rxEventViewMuteState.value != MuteState.InternalMute) {
                rxEventViewMuteState.accept(MuteState.ExternalMute)
            }
        }

        private fun muteAudioTranslation() {
            audioMuteController.mute()
        }

        private fun tryUnMuteEventViewTranslation() {
            if (rxEventViewMuteState.value != MuteState.InternalMute) {
                rxEventViewMuteState.accept(MuteState.ExternalUnMute)
            }
        }

    }

    private inner class EventView : ITranslationMuteController.IEventView {

        override fun mute() {
            rxEventViewMuteState.accept(MuteState.InternalMute)
            tryUnMutePiPTranslation()
        }

        override fun unMute() {
            rxEventViewMuteState.accept(MuteState.InternalUnMute)
            mutePiPTranslation()
            muteAudioTranslation()
        }

        /**
         * The audio is muted in every case that unmutes the event view, and the picture-in-picture
         * is left alone when it shows the same event.
         */
        override fun tryUnMuteEventViewMutePiPTranslations() {
            if (rxEventViewMuteState.value != MuteState.InternalMute) {
                rxEventViewMuteState.accept(MuteState.ExternalUnMute)
                muteAudioTranslation()
                if (eventViewEventId != pictureInPictureEventId) {
                    mutePiPTranslation()
                }
            }
        }

        override fun tryUnMutePiPTranslation() {
            if (rxPictureInPictureMuteState.value != MuteState.InternalMute) {
                rxPictureInPictureMuteState.accept(MuteState.ExternalUnMute)
            }
        }

        override val rxIsMuted = rxEventViewMuteState
            .map { state ->
                state == MuteState.InternalMute || state == MuteState.ExternalMute
            }

        override fun setupEvent(eventId: Int) {
            eventViewEventId = eventId
            if (eventId == pictureInPictureEventId) {
                rxEventViewMuteState.accept(rxPictureInPictureMuteState.value!!)
            }
            // After a release, the picture-in-picture is reset so that its next setupEvent starts
            // from Unspecified.
            if (isPictureInPictureRealized) {
                rxPictureInPictureMuteState.accept(MuteState.Unspecified)
                pictureInPictureEventId = null
            }
        }

        private fun mutePiPTranslation() {
            if (rxPictureInPictureMuteState.value != MuteState.InternalMute) {
                rxPictureInPictureMuteState.accept(MuteState.ExternalMute)
            }
        }

        private fun muteAudioTranslation() {
            audioMuteController.mute()
        }

    }

    private inner class Audio : ITranslationMuteController.IAudio {

        /**
         * Snapshot taken by unMute for muteAndTryUnMuteVisualTranslation; null means no snapshot
         * is held.
         */
        private var previousPictureInPictureMuteState: MuteState? = null

        private var previousEventViewMuteState: MuteState? = null

        override val rxMuteEvent = PublishRelay.create<Unit>()

        /**
         * Clearing both snapshots lets the next unMute take a fresh one.
         */
        override fun mute() {
            previousPictureInPictureMuteState = null
            previousEventViewMuteState = null
            rxMuteEvent.accept(Unit)
        }

        override fun unMute() {
            // A second unMute would otherwise save the ExternalMute states it just set and lose
            // the real ones.
            if (previousEventViewMuteState == null && previousPictureInPictureMuteState == null) {
                previousEventViewMuteState = rxEventViewMuteState.value
                previousPictureInPictureMuteState = rxPictureInPictureMuteState.value
                rxEventViewMuteState.accept(MuteState.ExternalMute)
                rxPictureInPictureMuteState.accept(MuteState.ExternalMute)
            }
        }

        override fun muteAndTryUnMuteVisualTranslation() {
            // A view is restored only if its snapshot exists, and mute then clears both snapshots.
            previousEventViewMuteState?.let { rxEventViewMuteState.accept(it) }
            previousPictureInPictureMuteState?.let { rxPictureInPictureMuteState.accept(it) }
            mute()
        }

    }

    /**
     * Internal states are set by a view's own mute or unMute and External states by another
     * controller, so only Internal choices resist being overridden.
     */
    private sealed class MuteState {
        object Unspecified : MuteState()
        object InternalUnMute : MuteState()
        object ExternalUnMute : MuteState()
        object InternalMute : MuteState()
        object ExternalMute : MuteState()
    }

}
