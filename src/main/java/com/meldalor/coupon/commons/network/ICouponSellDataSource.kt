/*
 * Declares the coupon-sell network contract: conditions arrive as a single response, while selling
 * returns a Flowable that may emit several sell messages.
 */
package com.meldalor.coupon.commons.network

import com.meldalor.coupon.commons.domain.data.CouponSellMessage
import com.meldalor.coupon.commons.network.query.CalculateConditionsResponse
import io.reactivex.Flowable
import io.reactivex.Single

interface ICouponSellDataSource {
    fun conditions(fromVersion: String?): Single<CalculateConditionsResponse>

    fun sellCompletely(marker: Long, sum: Double, flexSum: String): Flowable<CouponSellMessage>
}
