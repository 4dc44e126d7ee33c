/*
 * Marks the selected purchase channel as checked and every other channel as unchecked, then
 * enables the next button. Items whose check state already matches are kept as the same instances.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PurchaseChannelFilter(
    private val channel: PurchaseChannelViewState
) : (MobileWithdrawalSelectOperatorViewState) -> MobileWithdrawalSelectOperatorViewState {

    override fun invoke(viewModel: MobileWithdrawalSelectOperatorViewState): MobileWithdrawalSelectOperatorViewState {
        val updatedItems = viewModel.purchaseChannels.map { item ->
            val isChecked = item.purchaseChannel == channel.purchaseChannel
            // For example, with channels A (checked) and B, selecting B copies A as unchecked and
            // B as checked.
            if (item.isChecked != isChecked) {
                item.copy(isChecked = isChecked)
            } else {
                item
            }
        }
        return viewModel.copy(purchaseChannels = updatedItems).copy(isNextButtonEnabled = true)
    }
}
