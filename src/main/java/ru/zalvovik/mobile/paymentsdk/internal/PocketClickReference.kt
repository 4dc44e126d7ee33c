/*
 * Passes each clicked pocket item to the view model as a SelectedPocketUpdate.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PocketClickReference(
    private val receiver: SbpRefillSelectPocketViewModel,
) : (SbpRefillPocketItem) -> Unit {
    override fun invoke(p1: SbpRefillPocketItem) {
        receiver.updateState(SelectedPocketUpdate(p1))
    }
}
