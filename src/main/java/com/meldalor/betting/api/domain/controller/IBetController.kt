/*
 * Declares bet operations as RxJava streams. Placing and selling return a Flowable of status
 * values, stake limits and slip info return a single wrapped result, and clearing old bets only
 * completes or fails. The interface extends Serializable.
 */
package com.meldalor.betting.api.domain.controller

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.BetSellStatus
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.query.BetSlipInfoResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.money.api.domain.Limits
import com.meldalor.core.quotes.api.domain.BetSellChangeOption

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.io.Serializable

interface IBetController : Serializable {
    fun place(coupon: Coupon): Flowable<BetPlaceStatus>
    fun sell(marker: Long, price: Double, change: BetSellChangeOption): Flowable<BetSellStatus>

    fun stakeLimits(coupon: Coupon): Single<Resource<Limits>>

    /**
     * An override cannot declare its own default, so callers that omit restrictionFree always pass
     * false.
     */
    fun betSlipInfo(coupon: Coupon, restrictionFree: Boolean = false): Single<FallibleInstance<BetSlipInfoResponse>>

    fun clearOldBets(): Completable
}
