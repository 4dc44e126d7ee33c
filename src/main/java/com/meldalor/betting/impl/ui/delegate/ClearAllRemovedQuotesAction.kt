/*
 * Exposes clearAllRemovedQuotes as a no-argument function that calls the receiver on each
 * invocation.
 */
package com.meldalor.betting.impl.ui.delegate

private class ClearAllRemovedQuotesAction(private val receiver: IBottomSheetBetVMDelegate) : () ->
    Unit {
    override fun invoke() {
        receiver.clearAllRemovedQuotes()
    }
}
