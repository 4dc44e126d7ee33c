/*
 * Builds a map of which bet types are enabled from the coupon count and a Double that must exceed
 * 1.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.custom.view.BetTypeSelector

import io.reactivex.functions.BiFunction

object BetKeyboardViewModelClosure2: BiFunction<List<CouponItemVO>, Double, HashMap<BetTypeSelector.BetType, Boolean>> {
    override fun apply(coupons: List<CouponItemVO>, t2: Double): HashMap<BetTypeSelector.BetType, Boolean> {
        // Both ranges are inclusive. With 2 coupons, EXPRESS is allowed but SYSTEM is not; with 31
        // coupons, neither is allowed.
        val isExpressBet = coupons.count() in 2..30
        val isSystemBet = coupons.count() in 3..16
        // If `t2` is 1 or less, all three entries are false whatever the coupon count.
        return hashMapOf(
                Pair(BetTypeSelector.BetType.SINGLE, t2 > 1),
                Pair(BetTypeSelector.BetType.EXPRESS, t2 > 1 && isExpressBet),
                Pair(BetTypeSelector.BetType.SYSTEM, t2 > 1 && isSystemBet)
        )
    }
}
