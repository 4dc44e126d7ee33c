/*
 * Two coupon detail shapes that share a header and an optional free-bet kind: line coupons hold
 * bets, and toto coupons hold games.
 */
package com.meldalor.operations.api.domain.data

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.coupon.api.domain.data.CouponType

/**
 * Sealed, so when expressions can cover Line and Toto exhaustively.
 */
sealed class CouponDetails {
    data class Line(
        val couponHeader: CouponHeader,
        val system: Int,
        val freeBetKind: FreeBetKind?,
        val couponType: CouponType?,
        val bets: List<Bet>
    ) : CouponDetails()

    data class Toto(
        val couponHeader: CouponHeader,
        val variantCount: Int,
        val games: List<Game>,
        val freeBetKind: FreeBetKind?
    ) : CouponDetails()
}
