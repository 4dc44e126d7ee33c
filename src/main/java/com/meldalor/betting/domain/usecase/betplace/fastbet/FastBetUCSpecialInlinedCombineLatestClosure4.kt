/*
 * Builds the coupon bet widget state from the sign-in flag t1, the bet input state t2 and the
 * coupon item count t3. The bet type view object is derived from a Single bet type together with
 * that count.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.data.dto.CompositeQuoteID
import io.reactivex.functions.Function3

class FastBetUCSpecialInlinedCombineLatestClosure4<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    /**
     * The bet type is always Single with a constant composite ID. The count t3 feeds both
     * createBetTypeVo and couponItemsCount. A mismatched input type throws ClassCastException.
     */
    override fun apply(t1: T1, t2: T2, t3: T3): R =
        CouponBetWidgetStateVO(
            isSignedIn = t1 as Boolean,
            betType = CouponUcUtil.createBetTypeVo(
                betType = BetType.Single(
                    CompositeQuoteID(
                        eventId = 100500,
                        quoteId = 100500
                    )
                ),
                couponItemsCount = t3 as Int
            ),
            state = t2 as BetInputStateVO,
            couponItemsCount = t3
        ) as R
}
