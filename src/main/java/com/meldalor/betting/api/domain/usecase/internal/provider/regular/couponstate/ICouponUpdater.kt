/*
 * Offers an auto-update Completable stream and an on-demand updateNow for the coupon, and exposes
 * bonus bets, express coefficient and taxes as streams.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.data.BonusBet
import com.meldalor.coupon.api.domain.data.TaxesItem
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponUpdater {

    val rxCouponAutoupdatesStream: Completable

    val bonusBets: List<BonusBet>?

    val rxBonusBets: Observable<List<BonusBet>>

    val rxExpressCoefficient: Observable<Optional<Double>>

    val rxTaxes: Observable<Optional<TaxesItem>>

    /**
     * Callers that omit the flag get false.
     */
    fun updateNow(requestRestrictionFreeCoupon: Boolean = false): Completable
}
