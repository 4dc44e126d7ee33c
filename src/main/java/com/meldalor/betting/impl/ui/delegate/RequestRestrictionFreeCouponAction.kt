/*
 * Exposes requestRestrictionFreeCoupon as a no-argument function that calls the receiver each time
 * it is invoked.
 */
package com.meldalor.betting.impl.ui.delegate

private class RequestRestrictionFreeCouponAction(private val receiver: IBottomSheetBetVMDelegate) : () -> Unit {
    override fun invoke() {
        receiver.requestRestrictionFreeCoupon()
    }
}
