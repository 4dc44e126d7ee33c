/*
 * Declares the reactive state of a superexpress pick (id, stake limits, the current selection, its
 * combination count and whether extras are present) along with commands that each return a
 * Completable to replace or adjust that selection. Observers read the streams, and callers
 * subscribe to a command to change the selection.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.outcomes

import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelection
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelectionType
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal

interface ISuperexpressEventsProvider {

    val rxSuperexpressId: Observable<Optional<Long>>
    val rxMinStake: Observable<Optional<BigDecimal>>
    val rxMaxStake: Observable<Optional<BigDecimal>>
    val rxSelection: Observable<SuperexpressSelection>
    val rxSuccessfulOutcomesCount: Observable<Int>
    val rxHasExtras: Observable<Boolean>

    fun acceptSelection(
        outcomes: Map<Int, Int>,
        type: SuperexpressSelectionType
    ): Completable

    fun cancelSelection(): Completable

    fun revertSelection(): Completable

    /**
     * Adds or removes one outcome for the event at the given position, leaving the other events as
     * they are.
     */
    fun toggleOutcome(position: Int, selection: SuperexpressGameSelection): Completable

    fun randomizeOutcomes(): Completable

    fun pickFavorites(): Completable

    fun pickOutsiders(): Completable
}
