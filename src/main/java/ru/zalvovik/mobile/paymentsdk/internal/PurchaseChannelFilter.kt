package ru.zalvovik.mobile.paymentsdk.internal

internal class PurchaseChannelFilter(
    private val channel: PurchaseChannelViewState
) : (PurchaseChannelState) -> PurchaseChannelState {

    override fun invoke(viewModel: PurchaseChannelState): PurchaseChannelState {
        val updatedItems = viewModel.items.map { item ->
            val isChecked = item.purchaseChannel == channel.purchaseChannel
            if (item.isChecked != isChecked) {
                item.copy(isChecked = isChecked)
            } else {
                item
            }
        }
        // Exactly one item ends up checked, the one whose channel matches; items already in the
        // right state are kept as the same instance.
        return viewModel.copy(items = updatedItems).copy(isFiltered = true)
    }
}
