/*
 * Yields true only when the coupon is of SYSTEM type and the bet type is FreeBet at the same time;
 * every other combination gives false.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.BetType
import com.meldalor.sdk.bet.model.CouponType

import io.reactivex.functions.BiFunction

internal object BetKeyboardFragmentSetupObserversClosure4: BiFunction<CouponType, BetType, Boolean> {
    override fun apply(couponType: CouponType, betType: BetType) =
            couponType == CouponType.SYSTEM && betType is BetType.FreeBet
}
