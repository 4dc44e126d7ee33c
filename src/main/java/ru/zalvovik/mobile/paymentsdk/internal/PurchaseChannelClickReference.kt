/*
 * Handles a purchase channel click by logging the chosen channel state, then updating the view
 * model's state through PurchaseChannelFilter with that same value.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PurchaseChannelClickReference(
    private val receiver: MobileWithdrawalViewModel,
) : (PurchaseChannelViewState) -> Unit {

    override fun invoke(purchaseChannelViewState: PurchaseChannelViewState) {
        receiver.logger.log(log = PurchaseChannelLogLambda(purchaseChannelViewState))
        receiver.updateState(PurchaseChannelFilter(purchaseChannelViewState))
    }
}
