/*
 * Four stateless singleton bet modes, so a when over them needs no else branch.
 */
package com.meldalor.betting.api.domain.data

sealed class BetMode {

    object None : BetMode()

    object Single : BetMode()

    object ReadyForCoupon : BetMode()

    object Coupon : BetMode()

}
