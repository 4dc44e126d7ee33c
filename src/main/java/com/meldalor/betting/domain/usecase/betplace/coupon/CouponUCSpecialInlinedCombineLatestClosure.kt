package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.BiFunction

/**
 * Combiner whose output is typed Any; the middle argument to createItemStates is always an empty
 * list here.
 */
class CouponUCSpecialInlinedCombineLatestClosure : BiFunction<Boolean, List<AcceptedCouponItem>, Any> {
    override fun apply(t1: Boolean, t2: List<AcceptedCouponItem>): Any =
        BetUcUtil.createItemStates(t1, emptyList(), t2)
}
