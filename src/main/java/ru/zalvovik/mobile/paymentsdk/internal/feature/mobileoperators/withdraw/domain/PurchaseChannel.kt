package ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.PurchaseChannelCategory

/**
 * A mobile operator that a withdrawal can go to, as the operator list shows it: its channel code,
 * its legal name and the full URL of its icon (null when the options carry no image base URL).
 */
@Parcelize
internal data class PurchaseChannel(
    val channel: String,
    val name: String?,
    val iconUrl: String?,
    val category: PurchaseChannelCategory,
) : Parcelable
