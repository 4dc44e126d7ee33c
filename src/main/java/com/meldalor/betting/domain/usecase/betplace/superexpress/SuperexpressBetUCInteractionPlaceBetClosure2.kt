/*
 * Turns a superexpress coupon into a stream of bet placement statuses. It asks the use case's bet
 * controller to place the coupon, moves delivery onto the interaction's computation scheduler, and
 * hands each status to the interaction before passing it downstream.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SuperexpressBetUCInteractionPlaceBetClosure2(
    private val interaction: SuperexpressBetUC.Interaction
) : Function<SuperexpressCoupon, Observable<BetPlaceStatus>> {
    override fun apply(placeBetData: SuperexpressCoupon): Observable<BetPlaceStatus> {
        return interaction.useCase.betController
            .placeSuperExpress(placeBetData)
            .observeOn(interaction.computationScheduler)
            .doOnNext { betPlaceStatus -> interaction.handleBetPlaceStatus(betPlaceStatus) }
            .toObservable()
    }
}
