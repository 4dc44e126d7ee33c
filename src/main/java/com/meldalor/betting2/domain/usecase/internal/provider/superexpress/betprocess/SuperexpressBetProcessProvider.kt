/*
 * Places a superexpress bet using the current coupon and pushes each status from the bet
 * controller into a behavior relay. After a successful placement it refreshes the session.
 * rxBetPlaceStatus exposes that relay, and resetStatus clears it.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.betprocess

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.couponstate.ISuperexpressCouponProvider
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.data.controller.contract.ISessionController
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Completable

internal class SuperexpressBetProcessProvider(
    private val couponProvider: ISuperexpressCouponProvider,
    private val betController: IBetController,
    private val sessionUpdater: ISessionController.Updater
) : ISuperexpressBetProcessProvider {

    /**
     * Starts at None, so subscribers see an empty status until placeBet pushes one.
     */
    override val rxBetPlaceStatus = SerializedBehaviorRelay.createDefault<Optional<BetPlaceStatus>>(None)

    /**
     * firstOrError takes only the coupon current at subscription; if rxCoupon completes without
     * emitting, placeBet fails.
     */
    override fun placeBet(): Completable =
        couponProvider
            .rxCoupon
            .firstOrError()
            .flatMapCompletable {
                // Each status reaches the relay before elements are dropped. The session refresh
                // runs only after this completes without error, and its own errors are swallowed.
                betController
                    .placeSuperExpress(it)
                    .doOnNext { rxBetPlaceStatus.accept(it.toOptional()) }
                    .ignoreElements()
            }
            .andThen(sessionUpdater.updateSession().ignoreElement().onErrorComplete())

    override fun resetStatus(): Completable = Completable.fromCallable { rxBetPlaceStatus.accept(None) }
}
