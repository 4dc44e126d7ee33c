/*
 * A closed set of five singleton bet modes, matched by identity.
 */
package com.meldalor.betting2.domain.data

sealed class BetState {
    object ReadyForFastBet : BetState()
    object FastBet : BetState()
    object Single : BetState()
    object ReadyForCoupon : BetState()
    object Coupon : BetState()
}
