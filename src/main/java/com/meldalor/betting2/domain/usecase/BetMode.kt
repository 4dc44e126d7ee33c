/*
 * Defines the betting modes as a closed set of singleton cases.
 */
package com.meldalor.betting2.domain.usecase

sealed class BetMode {
    object None : BetMode()
    object Single : BetMode()
    object ReadyForCoupon : BetMode()
    object Coupon : BetMode()
}
