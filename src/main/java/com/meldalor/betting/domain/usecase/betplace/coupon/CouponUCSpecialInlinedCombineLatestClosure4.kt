/*
 * Assembles the coupon bet widget state from the has-coupon flag, the bet input state and the
 * total coupon item count, plus a bet type view object derived from the bet type and that count.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.coupon.domain.data.BetType
import io.reactivex.functions.Function4

class CouponUCSpecialInlinedCombineLatestClosure4 : Function4<Boolean, BetType, BetInputStateVO, Int, CouponBetWidgetStateVO> {
    /**
     * The count is used twice: once in CouponUcUtil.createBetTypeVo and once stored directly in
     * the widget state.
     */
    override fun apply(
        hasCoupon: Boolean,
        betType: BetType,
        betInputState: BetInputStateVO,
        allCouponItemsCount: Int
    ): CouponBetWidgetStateVO =
        CouponBetWidgetStateVO(
            hasCoupon,
            CouponUcUtil.createBetTypeVo(betType, allCouponItemsCount),
            betInputState,
            allCouponItemsCount
        )
}
