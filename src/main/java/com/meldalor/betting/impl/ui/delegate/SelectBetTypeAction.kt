/*
 * Exposes selectBetType as a function taking a BetType, which it forwards to the receiver
 * unchanged.
 */
package com.meldalor.betting.impl.ui.delegate

import com.meldalor.coupon.api.domain.data.BetType

private class SelectBetTypeAction(private val receiver: IBottomSheetBetVMDelegate) : (
    BetType
) -> Unit {
    override fun invoke(p1: BetType) {
        receiver.selectBetType(p1)
    }
}
