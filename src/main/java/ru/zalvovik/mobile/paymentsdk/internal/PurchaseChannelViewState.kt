/*
 * Pairs a purchase channel with its checked flag; the data class gives value equality and copy.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel

internal data class PurchaseChannelViewState(
    val isChecked: Boolean,
    val purchaseChannel: PurchaseChannel,
)
