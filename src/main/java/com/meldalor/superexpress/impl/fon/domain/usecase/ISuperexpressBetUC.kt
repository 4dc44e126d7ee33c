/*
 * The bet screen's operations, as Completables and observable streams. They cover choosing a
 * carousel item, loading outcomes, toggling outcomes by composite quote id, placing a bet and
 * acknowledging its result.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase

import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBetStateStreams
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressSelection

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

interface ISuperexpressBetUC {

    fun selectCarouselItem(carouselItem: SuperexpressCarouselItemPayload): Completable

    fun loadOutcomes(): Completable

    fun toggleOutcome(quoteID: CompositeQuoteId): Completable

    fun placeBet(): Completable

    /**
     * Emits the grouped bet state streams for the screen to subscribe to.
     */
    val rxStateStreams: Observable<SuperexpressBetStateStreams>
    /**
     * Takes whether the finished bet succeeded, so the screen can report back after showing the
     * result.
     */
    fun acknowledgeBetResult(isSuccess: Boolean): Completable

    val rxSelection: Observable<SuperexpressSelection>
    /**
     * The flag tells a stake restored from saved state apart from one the user just typed.
     */
    fun notifyOnManualStakeChange(value: BigDecimal, isRestoredFromSavedState: Boolean)

}
