/*
 * Defines the superexpress info use case as a set of observable streams for readers, with writes
 * kept apart behind an Interaction. Callers get an Interaction from createInteraction by passing a
 * scopes provider, and must do so before they can send UI events, group or game selections, bets
 * or mode changes. The results of those calls are meant to be seen through the exposed streams.
 * Autobet selections are the exception: they are given as a plain nullable list, not as a stream.
 */
package com.meldalor.superexpress.domain.info.uc

import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelection
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.sdk.superexpress.model.SuperexpressAutobet
import com.meldalor.superexpress.domain.info.event.InternalSuperexpressInfoEvent
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelectionMode
import com.meldalor.superexpress.domain.info.model.SuperexpressGamesState
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.domain.info.model.SuperexpressQuotesGroupSelection
import com.gojuno.koptional.Optional
import io.reactivex.Observable

interface ISuperexpressInfoUC {

    interface Interaction {

        fun handleUiEvent(event: InternalSuperexpressInfoEvent)

        fun selectQuotesGroup(group: SuperexpressQuotesGroupSelection?)

        fun setBets(items: List<SuperexpressAutobet>)

        fun setSelectionMode(mode: SuperexpressGameSelectionMode)

        fun setSelection(selection: SuperexpressSelection)
    }

    val rxInfoState: Observable<SuperexpressInfoState>

    val rxGamesState: Observable<SuperexpressGamesState>

    /**
     * Optional lets this stream emit an empty value, which matches the nullable group that
     * selectQuotesGroup accepts.
     */
    val rxQuotesGroupSelectedItem: Observable<Optional<SuperexpressQuotesGroupSelection>>

    val rxGamesSelection: Observable<Map<Int, Int>>

    val rxShowBetSuggestion: Observable<Unit>

    /**
     * This is a property, not a stream, so each read returns its value at that moment, and it may
     * be null.
     */
    val autobetSelections: List<SuperexpressAutobet>?

    fun createInteraction(scopesProvider: IScopesProvider): Interaction

}
