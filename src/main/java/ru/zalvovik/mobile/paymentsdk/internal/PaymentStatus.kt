/*
 * Parcelable sealed set of payment results, so a status can travel in a Bundle: a plain status, a
 * status with a transfer message, or a refill carrying the pocket and chosen bank.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal sealed class PaymentStatus : Parcelable {
    @Parcelize
    internal data class Simple(val paymentStatus: String?) : PaymentStatus()

    @Parcelize
    internal data class SbpC2c(
        val paymentStatus: String?,
        val transferMessage: String?
    ) : PaymentStatus()

    @Parcelize
    internal data class SbpWhiteLabelRefill(
        val pocket: Pocket,
        val selectedBankId: String,
        val selectedBankName: String
    ) : PaymentStatus()
}
