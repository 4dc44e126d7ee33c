/*
 * Exposes acceptChanges of the held receiver as a function taking a CompositeQuoteID, which it
 * forwards unchanged.
 */
package com.meldalor.betting.impl.ui.delegate

import com.meldalor.core.api.domain.CompositeQuoteID

private class AcceptChangesAction(private val receiver: IBottomSheetBetVMDelegate) : (
    CompositeQuoteID
) -> Unit {
    override fun invoke(p1: CompositeQuoteID) {
        receiver.acceptChanges(p1)
    }
}
