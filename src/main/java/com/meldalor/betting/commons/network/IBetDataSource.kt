/*
 * Declares the betting operations on a coupon: one-shot queries for bet slip info and stake
 * limits, and placement as a stream of BetPlaceMessage values.
 */
package com.meldalor.betting.commons.network

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.query.BetSlipInfoResponse
import com.meldalor.betting.commons.domain.data.BetPlaceMessage
import com.meldalor.betting.commons.network.query.CouponLimitsResponse
import io.reactivex.Flowable
import io.reactivex.Single

interface IBetDataSource {

    fun betSlipInfo(coupon: Coupon, restrictionFree: Boolean = false): Single<BetSlipInfoResponse>

    fun stakeLimits(coupon: Coupon): Single<CouponLimitsResponse>

    /**
     * Flowable because one attempt can emit several messages, for example a received request id
     * followed by a success or an error.
     */
    fun place(coupon: Coupon): Flowable<BetPlaceMessage>
}
