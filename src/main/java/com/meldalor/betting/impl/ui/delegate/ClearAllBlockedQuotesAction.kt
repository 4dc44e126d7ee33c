/*
 * Exposes clearAllBlockedQuotes as a no-argument function that calls the receiver on each
 * invocation.
 */
package com.meldalor.betting.impl.ui.delegate

private class ClearAllBlockedQuotesAction(private val receiver: IBottomSheetBetVMDelegate) : () ->
    Unit {
    override fun invoke() {
        receiver.clearAllBlockedQuotes()
    }
}
