/*
 * Exposes selectCouponItem as a function taking a CompositeQuoteID, which it passes to the
 * receiver unchanged.
 */
package com.meldalor.betting.impl.ui.delegate

import com.meldalor.core.api.domain.CompositeQuoteID

private class SelectCouponItemAction(private val receiver: IBottomSheetBetVMDelegate) : (
    CompositeQuoteID
) -> Unit {
    override fun invoke(p1: CompositeQuoteID) {
        receiver.selectCouponItem(p1)
    }
}
