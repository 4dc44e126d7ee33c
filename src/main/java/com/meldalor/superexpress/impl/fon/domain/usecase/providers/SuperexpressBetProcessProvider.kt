/*
 * Places a superexpress bet from the current coupon and keeps the latest placement status in a
 * relay that starts empty. placeBet takes one coupon and forwards each status the use case emits
 * into the relay, then refreshes the session. resetStatus sets the relay back to None.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Completable

internal class SuperexpressBetProcessProvider(
    private val couponProvider: ISuperexpressCouponProvider,
    private val superexpressUC: ISuperexpressUC,
    private val sessionUpdater: ISessionController.Updater,
) : ISuperexpressBetProcessProvider {

    /**
     * Starts as None, so subscribers see an empty status before any bet is placed.
     */
    override val rxBetPlaceStatus: SerializedBehaviorRelay<Optional<BetPlaceStatus>> =
        SerializedBehaviorRelay.createDefault<Optional<BetPlaceStatus>>(None)

    /**
     * The session update runs only after the placement stream completes without error, and
     * onErrorComplete swallows a failed session update, so that failure never fails placeBet.
     */
    override fun placeBet(): Completable {
        // firstOrError takes only the coupon available at subscription; if the coupon stream
        // completes empty, placeBet fails with NoSuchElementException and no bet is placed.
        return couponProvider.rxCoupon.firstOrError()
            .flatMapCompletable { coupon ->
                superexpressUC.placeSuperExpress(coupon)
                    .doOnNext { betPlaceStatus ->
                        rxBetPlaceStatus.accept(betPlaceStatus.toOptional())
                    }
                    .ignoreElements()
            }
            .andThen(
                sessionUpdater.updateSession().ignoreElement()
                    .onErrorComplete()
            )
    }

    /**
     * fromCallable defers the reset until subscription, so calling resetStatus without subscribing
     * leaves the status unchanged.
     */
    override fun resetStatus(): Completable {
        return Completable.fromCallable {
            rxBetPlaceStatus.accept(None)
        }
    }
}
