/*
 * Declares the event-selection contract: observable streams for the superexpress id, the current
 * selection, optional stake bounds, counts and percentage flags. It also declares Completable
 * commands that load outcomes and change the selection. Callers trigger a command and read its
 * effect through the streams, since the commands return no value.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressSelection
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

interface ISuperexpressEventsProvider {
    val rxSuperexpressId: Observable<Optional<Int>>

    val rxSelection: Observable<SuperexpressSelection>

    val rxMinStake: Observable<Optional<BigDecimal>>

    val rxMaxStake: Observable<Optional<BigDecimal>>

    val rxVariantsCount: Observable<Int>

    val rxSelectedQuotesCount: Observable<Int>

    val rxHasPoolPercentage: Observable<Boolean>

    val rxHasBookmakersPercentage: Observable<Boolean>

    fun loadOutcomes(): Completable

    fun pickPool(): Completable

    fun pickBookmakers(): Completable

    fun toggleOutcome(quoteID: CompositeQuoteId): Completable

    fun revertSelection(): Completable

    fun clearSelection(): Completable

    fun randomizeOutcomes(): Completable
}
