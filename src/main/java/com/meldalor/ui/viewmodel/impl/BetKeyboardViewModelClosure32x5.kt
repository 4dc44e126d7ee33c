/*
 * Maps the selected active free bets to free-bet details, built from the id and value of the first
 * entry. The system number is kept only for SYSTEM coupons and is null otherwise.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.sdk.bet.model.CouponType
import io.reactivex.functions.Function

internal class BetKeyboardViewModelClosure32x5(
  private val couponType: CouponType,
  private val system: Int
) : Function<List<FreeBetVO.Active>, KeyboardBetDetailsDTO.FreeBet> {

  override fun apply(freeBet: List<FreeBetVO.Active>): KeyboardBetDetailsDTO.FreeBet {
    // An empty list throws IllegalStateException through error, so upstream must emit at least one
    // active free bet. The value is converted to Double.
    val freebetValue = freeBet.firstOrNull()?.value?.toDouble()
      ?: error("Freebet should be specified")

    val freeBetId = freeBet.firstOrNull()?.id ?: error("Freebet should be specified")
    val system = when (couponType) {
      CouponType.SYSTEM -> system
      else -> null
    }

    return KeyboardBetDetailsDTO.FreeBet(freeBetId, freebetValue, system)
  }
}
