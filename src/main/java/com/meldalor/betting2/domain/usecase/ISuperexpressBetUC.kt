/*
 * Declares the superexpress betting contract: streams of state streams and of the current
 * selection, commands to set or toggle outcomes, carousel actions, manual stake changes, bet
 * placement and result acknowledgement.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting2.domain.data.SuperexpressBetStateStreams
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelection
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelectionType
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

interface ISuperexpressBetUC {

    val rxStateStreams: Observable<SuperexpressBetStateStreams>

    val rxSelection: Observable<SuperexpressSelection>

    /**
     * The outcomes map is Int to Int and the type defaults to Manual; the call returns Unit, so
     * there is nothing to subscribe to.
     */
    fun acceptOutcomes(outcomes: Map<Int, Int>, type: SuperexpressSelectionType = SuperexpressSelectionType.Manual)

    fun toggleOutcome(position: Int, selection: SuperexpressGameSelection): Completable

    fun selectCarouselItem(carouselItem: SuperexpressCarouselItemPayload): Completable

    fun notifyOnManualStakeChange(value: BigDecimal?)

    fun placeBet(): Completable

    fun acknowledgeBetResult(isSuccess: Boolean): Completable
}
