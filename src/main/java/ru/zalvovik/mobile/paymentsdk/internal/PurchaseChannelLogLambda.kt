package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Log message for a click on a mobile operator row, naming the clicked channel.
 */
internal class PurchaseChannelLogLambda(
    private val purchaseChannelViewState: PurchaseChannelViewState,
) : () -> String {
    override fun invoke(): String =
        "onPurchaseChannelClick ${purchaseChannelViewState.purchaseChannel.channel} ${purchaseChannelViewState.purchaseChannel.name}"
}
