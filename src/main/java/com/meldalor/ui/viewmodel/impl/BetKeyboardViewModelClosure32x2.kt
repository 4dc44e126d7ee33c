/*
 * Maps an Int stake to regular-bet details: the stake becomes a Double, and the captured system
 * number is kept only for system coupons.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.sdk.bet.model.CouponType
import io.reactivex.functions.Function

internal class BetKeyboardViewModelClosure32x2(
  private val couponType: CouponType,
  private val system: Int
) : Function<Int, KeyboardBetDetailsDTO.RegularBet> {

  override fun apply(stake: Int): KeyboardBetDetailsDTO.RegularBet {
    // For example, stake 50 with SYSTEM and system 3 gives RegularBet(50.0, 3), and any other
    // coupon type gives RegularBet(50.0, null).
    val system = when (couponType) {
      CouponType.SYSTEM -> system
      else -> null
    }
    return KeyboardBetDetailsDTO.RegularBet(stake.toDouble(), system)
  }
}
