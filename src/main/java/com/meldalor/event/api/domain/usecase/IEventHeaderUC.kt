/*
 * Describes the event header use case, which has two sides. Observable streams carry header,
 * landscape, toolbar, orientation, not-found, noise and clicked-quote state. Per-screen input goes
 * through an Interaction created from an IScopesProvider. The Interaction takes ids, prefetch and
 * live filter info, view start state, orientation, UI events and translation selection. It reports
 * picture-in-picture and fullscreen signals through LiveData and an Observable, and
 * releaseResources tears it down.
 */
package com.meldalor.event.api.domain.usecase

import androidx.lifecycle.LiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.api.ui.data.PictureInPicturePayload
import com.meldalor.event.api.ui.state.EventHeaderState
import com.meldalor.event.api.ui.state.EventLandscapeState
import com.meldalor.event.api.ui.state.EventToolbarState

import io.reactivex.Observable

import kotlin.Unit

interface IEventHeaderUC {

    val rxHeaderState: Observable<EventHeaderState>

    val rxHeaderLandscapeState: Observable<EventLandscapeState>

    val rxToolbarState: Observable<EventToolbarState>

    /**
     * Orientation is a plain Int, the same type that setOrientation on the Interaction accepts.
     */
    val rxRequestedOrientation: Observable<Int>

    val rxEventIsNotFound: Observable<Boolean>

    val rxNoiseState: Observable<NoiseState>

    val rxClickedQuote: Observable<Quote>

    /**
     * Each call takes the scopes provider for the Interaction it returns.
     */
    fun createInteraction(scopesProvider: IScopesProvider): Interaction


    interface Interaction {

        val rxShowPiPModePermissionNotification: Observable<Unit>

        /**
         * LiveData of Unit carries only the fact that something happened, with no payload.
         */
        val pipModeClosedEvent: LiveData<Unit>

        val openTranslationInPipModeEvent: LiveData<PictureInPicturePayload>

        val fullscreenUnavailable: LiveData<Boolean>

        fun setDisciplineId(disciplineID: Int?)

        fun setEventId(eventId: Int)

        fun setEventPrefetchInfo(eventInfo: EventPrefetchInfo?)

        fun setEventLiveFilterInfo(liveFilterInfo: EventLiveFilterInfo?)

        fun onViewStarted(isStarted: Boolean)

        fun setOrientation(orientation: Int)

        fun handleUiEvent(uiEvent: InternalEventHeaderUiEvent)

        fun onTranslationSelected(isSelected: Boolean)

        fun handleClosePiPModeEvent()

        fun releaseResources()
    }
}
