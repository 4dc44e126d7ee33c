/*
 * Parcelable holder of an SBP payment's amount, customer fee and recipient phone, name and bank,
 * each kept as a string.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SbpPaymentDetailsState(
    val amount: String,
    val customerFeeAmount: String,
    val recipientPhone: String,
    val recipientName: String,
    val recipientBankName: String
) : Parcelable
