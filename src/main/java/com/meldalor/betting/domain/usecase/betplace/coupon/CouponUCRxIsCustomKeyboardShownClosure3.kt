/*
 * Maps each pair of bet type and mask from an RxJava stream to a Boolean that is true when the bet
 * type view object built from them is available.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil
import com.meldalor.coupon.domain.data.BetType

import io.reactivex.functions.Function

import kotlin.Pair

internal object CouponUCRxIsCustomKeyboardShownClosure3 :
    Function<Pair<BetType, Int>, Boolean> {

    override fun apply(pair: Pair<BetType, Int>): Boolean {
        val (betType, maxMask) = pair
        // The whole view object is built only to read its isAvailable flag.
        return CouponUcUtil.createBetTypeVo(
            betType,
            maxMask
        ).isAvailable
    }
}
