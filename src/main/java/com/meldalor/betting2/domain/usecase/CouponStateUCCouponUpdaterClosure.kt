/*
 * RxJava function that reduces an augmented bet type to its plain bet type, discarding the System
 * variant's selection mode flag.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting2.domain.data.AugmentedBetType
import com.meldalor.coupon.domain.data.BetType

import io.reactivex.functions.Function

internal object CouponStateUCCouponUpdaterClosure : Function<AugmentedBetType, BetType> {

    override fun apply(augmentedBetType: AugmentedBetType): BetType {
        return augmentedBetType.type
    }
}
