/*
 * Declares the contract for history use cases: an observable stream of history states, and
 * interaction objects through which UI events are passed in.
 */
package com.meldalor.superexpress.domain.history.uc

import com.meldalor.superexpress.domain.history.event.InternalSuperexpressHistoryEvent
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryState

import io.reactivex.Observable

interface ISuperexpressHistoryUC {

    fun createInteraction(): Interaction

    val rxHistoryItem: Observable<SuperexpressHistoryState>

    interface Interaction {

        fun handleUiEvent(event: InternalSuperexpressHistoryEvent)

    }
}
