/*
 * Describes the event header use case: state flows out as RxJava Observables for the header,
 * landscape layout, requested orientation and toolbar. Inputs go in through an Interaction
 * obtained from createInteraction, which takes the event id, prefetch info, orientation and UI
 * events, and exposes picture-in-picture events as LiveData.
 */
package com.meldalor.event.domain.usecase.eventheader

import androidx.lifecycle.LiveData

import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.event.domain.event.InternalEventHeaderUiEvent
import com.meldalor.event.ui.data.PictureInPicturePayload
import com.meldalor.event.ui.model.EventLandscapeState
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.vo.EventToolbarState

import io.reactivex.Observable

/**
 * UseCase заголовка события.
 */
interface IEventHeaderUC {

    val rxHeaderLandscapeState: Observable<EventLandscapeState>

    val rxHeaderState: Observable<EventHeaderState>

    /**
     * Orientation is emitted as a plain Int, the same type that Interaction.setOrientation
     * accepts.
     */
    val rxRequestedOrientation: Observable<Int>

    val rxToolbarState: Observable<EventToolbarState>

    /**
     * Each call takes an IScopesProvider and hands back an Interaction.
     */
    fun createInteraction(scopesProvider: IScopesProvider): Interaction

    /**
     * Внешний интерфейс взаимодействия с [IEventHeaderUC].
     */
    interface Interaction {

        val pipModeClosedEvent: LiveData<Unit>

        /**
         * Carries a PictureInPicturePayload describing what to open in picture-in-picture mode.
         */
        val openTranslationInPipModeEvent: LiveData<PictureInPicturePayload>

        fun handleUiEvent(uiEvent: InternalEventHeaderUiEvent)

        /**
         * Установить идентификатор события.
         *
         * @param eventId идентификатор события.
         */
        fun setEventId(eventId: Int)

        /**
         * Supplies prefetched event data, passed separately from setEventId.
         */
        fun setEventPrefetchInfo(eventInfo: EventPrefetchInfo)

        /**
         * Установить состояние ориентации.
         *
         * @param orientation состояние ориентации
         */
        fun setOrientation(orientation: Int)

    }

}
