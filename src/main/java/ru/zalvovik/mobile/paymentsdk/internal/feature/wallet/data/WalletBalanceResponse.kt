/*
 * Wraps a list of wallet balance entries with a total count, and can be serialized or parcelled as
 * one object.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.wallet.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * total is stored as given and is not checked against items.size.
 */
@Parcelize
@Serializable
internal data class WalletBalanceResponse(
    val total: Int,
    val items: List<WalletBalanceItemResponse>
) : Parcelable
