/*
 * Builds a serializable tracking request that holds a list of bets; fromCoupon creates one with a
 * single entry taken from an incoming coupon.
 */
package com.meldalor.betting.commons.network.query

import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.core.session.api.domain.data.SessionInfo
import java.io.Serializable

class BetTrackRequest : Serializable {

    private class Bet(
        val betDate: Long,
        val couponId: String,
        val clientCode: String,
        val sum: Double?,
        val currency: String?,
        val additionalInfo: List<String>?
    ) : Serializable

    companion object {

        fun fromCoupon(
            clientId: Long,
            currencyInfo: SessionInfo.Currency?,
            coupon: IncomingCoupon
        ) = BetTrackRequest().apply {
            // Ids are sent as strings, for example clientId 42 becomes "42". Currency is null when
            // either currencyInfo or its currency is missing, and additionalInfo is always null
            // here.
            bets.add(
                Bet(
                    coupon.regTime,
                    coupon.regId.toString(),
                    clientId.toString(),
                    coupon.stake,
                    currencyInfo?.currency?.currencyCode,
                    null
                )
            )
        }
    }

    /**
     * Declared after the companion but set up while the instance is built, so it already exists
     * when apply adds to it.
     */
    private val bets = ArrayList<Bet>()
}
