/*
 * Exposes acknowledgeBetResult as a function taking a Boolean, which it passes to the receiver
 * unchanged.
 */
package com.meldalor.betting.impl.ui.delegate

private class AcknowledgeBetResultAction(private val receiver: IBottomSheetBetVMDelegate) : (
    Boolean
) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.acknowledgeBetResult(p1)
    }
}
