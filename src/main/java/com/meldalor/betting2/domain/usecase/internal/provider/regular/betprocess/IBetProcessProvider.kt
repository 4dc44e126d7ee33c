/*
 * Contract for placing a bet. It offers a stream of the optional last placement status, placement
 * from the current coupon state or from a given coupon and items, and a reset.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface IBetProcessProvider {

    val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>

    fun placeBet(): Completable

    fun placeBet(
        coupon: Coupon,
        couponItems: List<CouponItem>
    ): Completable

    fun resetStatus(): Completable

}
