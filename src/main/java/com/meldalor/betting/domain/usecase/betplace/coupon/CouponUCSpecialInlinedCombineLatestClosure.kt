package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID
import io.reactivex.functions.BiFunction

/**
 * Combiner for the item states; the middle argument to createItemStates is always an empty
 * list here.
 */
class CouponUCSpecialInlinedCombineLatestClosure :
    BiFunction<Boolean, List<CouponItem>, Map<CompositeQuoteID, QuoteState>> {
    override fun apply(t1: Boolean, t2: List<CouponItem>): Map<CompositeQuoteID, QuoteState> =
        BetUcUtil.createItemStates(t1, emptyList(), t2)
}
