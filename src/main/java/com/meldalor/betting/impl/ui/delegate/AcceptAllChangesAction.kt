/*
 * Exposes acceptAllChanges of the held receiver as a no-argument function object.
 */
package com.meldalor.betting.impl.ui.delegate

private class AcceptAllChangesAction(private val receiver: IBottomSheetBetVMDelegate) : () ->
    Unit {
    override fun invoke() {
        receiver.acceptAllChanges()
    }
}
