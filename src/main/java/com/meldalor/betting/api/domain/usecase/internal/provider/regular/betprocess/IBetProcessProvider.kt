/*
 * Places bets either with no arguments or with an explicit coupon and item list. Placement status
 * is reported both as an Optional stream and as a nullable snapshot. Each operation, including
 * resetStatus, completes as an RxJava Completable.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.coupon.api.domain.data.CouponItem
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface IBetProcessProvider {

    val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>

    val betPlaceStatus: BetPlaceStatus?

    fun placeBet(): Completable

    fun placeBet(coupon: Coupon, couponItems: List<CouponItem>): Completable

    fun resetStatus(): Completable
}
