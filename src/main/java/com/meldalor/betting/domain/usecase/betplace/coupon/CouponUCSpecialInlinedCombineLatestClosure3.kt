/*
 * Decides whether a coupon exists: true if any accepted coupon items remain, or if the bet input
 * state is a successful bet process.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction

class CouponUCSpecialInlinedCombineLatestClosure3 : BiFunction<List<AcceptedCouponItem>, Optional<BetInputStateVO>, Boolean> {
    /**
     * None converts to null, which fails the is check, so an empty list with None gives false.
     */
    override fun apply(
        couponItems: List<AcceptedCouponItem>,
        betProcessOptional: Optional<BetInputStateVO>
    ): Boolean =
        couponItems.isNotEmpty() || (betProcessOptional.toNullable() is BetInputStateVO.BetProcess.Success)
}
