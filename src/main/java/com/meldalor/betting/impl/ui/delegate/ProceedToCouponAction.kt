/*
 * Exposes proceedToCoupon of the held receiver as a no-argument function object.
 */
package com.meldalor.betting.impl.ui.delegate

private class ProceedToCouponAction(private val receiver: IBottomSheetBetVMDelegate) : () -> Unit {
    override fun invoke() {
        receiver.proceedToCoupon()
    }
}
