/*
 * Contract for the event header use case, split into read and write sides. The read side is a set
 * of Observable streams: landscape state, orientation, header state, toolbar state and clicked
 * quotes. The write side is an Interaction created per scopes provider, which takes orientation,
 * event id, prefetch info and UI events and exposes LiveData for picture-in-picture open and close
 * signals.
 */
package com.meldalor.event.domain.usecase

import androidx.lifecycle.LiveData

import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.domain.event.InternalEventHeaderUiEvent
import com.meldalor.event.ui.data.PictureInPicturePayload
import com.meldalor.event.ui.model.EventLandscapeState
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.vo.EventToolbarState

import io.reactivex.Observable

interface IEventHeaderUC {

    val rxHeaderLandscapeState: Observable<EventLandscapeState>

    val rxRequestedOrientation: Observable<Int>

    val rxHeaderState: Observable<EventHeaderState>

    val rxToolbarState: Observable<EventToolbarState>

    val rxClickedQuote: Observable<QuoteVO>

    /**
     * The streams above have no setters, so inputs can only be supplied through an Interaction
     * returned here.
     */
    fun createInteraction(scopesProvider: IScopesProvider): Interaction

    interface Interaction {

        val openTranslationInPipModeEvent: LiveData<PictureInPicturePayload>

        val pipModeClosedEvent: LiveData<Unit>

        fun setOrientation(orientation: Int)

        fun setEventId(eventId: Int)

        fun setEventPrefetchInfo(eventInfo: EventPrefetchInfo)

        fun handleUiEvent(uiEvent: InternalEventHeaderUiEvent)
    }
}
