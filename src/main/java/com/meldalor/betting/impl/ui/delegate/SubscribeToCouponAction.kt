/*
 * Exposes subscribeToCoupon as a function taking a Boolean, which it forwards to the receiver
 * unchanged.
 */
package com.meldalor.betting.impl.ui.delegate

private class SubscribeToCouponAction(private val receiver: IBottomSheetBetVMDelegate) : (
    Boolean
) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.subscribeToCoupon(p1)
    }
}
