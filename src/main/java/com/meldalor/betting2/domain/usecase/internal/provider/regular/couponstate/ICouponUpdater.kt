/*
 * Contract giving bonus bets as a list and as a stream, a coupon autoupdate stream, and an
 * immediate update.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting2.domain.data.BonusBet

import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponUpdater {

    val bonusBets: List<BonusBet>

    val rxBonusBets: Observable<List<BonusBet>>

    val rxCouponAutoupdatesStream: Completable

    fun updateNow()
}
