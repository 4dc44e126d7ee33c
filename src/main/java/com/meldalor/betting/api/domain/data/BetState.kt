/*
 * Five stateless singleton bet states, so a when over them is exhaustive.
 */
package com.meldalor.betting.api.domain.data

sealed class BetState {

    object ReadyForFastBet : BetState()

    object FastBet : BetState()

    object Single : BetState()

    object ReadyForCoupon : BetState()

    object Coupon : BetState()

}
