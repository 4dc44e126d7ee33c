/*
 * Decodes an object whose purchaseChannels field holds a list of channel entries.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data

import kotlinx.serialization.Serializable

@Serializable
internal data class PurchaseChannelsResponse(
    val purchaseChannels: List<PurchaseChannelDto>,
)
