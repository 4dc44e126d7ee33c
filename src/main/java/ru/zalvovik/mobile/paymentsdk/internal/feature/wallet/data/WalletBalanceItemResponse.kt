/*
 * Holds one wallet's balance entry as decoded by kotlinx.serialization and passed around as a
 * Parcelable; availableBalance goes through BigDecimalSerializer.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.wallet.data

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.BigDecimalSerializer

/**
 * userStatus and pspIdentificationLevel default to null and may be left out; walletId,
 * walletStatus and availableBalance must always be given.
 */
@Parcelize
@Serializable
internal data class WalletBalanceItemResponse(
    val walletId: String,
    val userStatus: String? = null,
    val walletStatus: String,
    val pspIdentificationLevel: String? = null,
    val currency: String?,
    @Serializable(with = BigDecimalSerializer::class)
    val availableBalance: BigDecimal
) : Parcelable
