/*
 * Declares the three coupon-history requests, each giving a Single response; couponsFromVersion
 * also sends a version string.
 */
package com.meldalor.history.commons.network

import com.meldalor.history.commons.network.response.HistoryCouponsResponse
import io.reactivex.Single

interface IHistoryDataSource {

    fun uncalculatedCoupons(
    ): Single<HistoryCouponsResponse>

    fun uncalculatedAndLatestCoupons(
    ): Single<HistoryCouponsResponse>

    fun couponsFromVersion(
            version: String
    ): Single<HistoryCouponsResponse>
}
