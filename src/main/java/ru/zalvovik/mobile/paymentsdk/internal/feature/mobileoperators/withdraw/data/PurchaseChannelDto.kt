/*
 * Models one purchase channel that kotlinx.serialization can decode and that Android components
 * can pass to each other as a Parcelable.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.PurchaseChannelCategory

/**
 * The category falls back to UNKNOWN when it is absent from the decoded input.
 */
@Parcelize
@Serializable
internal data class PurchaseChannelDto(
    val channel: String,
    val legalName: String?,
    val iconName: String?,
    val category: PurchaseChannelCategory = PurchaseChannelCategory.UNKNOWN
) : Parcelable
