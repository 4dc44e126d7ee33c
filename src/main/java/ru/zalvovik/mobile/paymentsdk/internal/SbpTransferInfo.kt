/*
 * Carries the details of one SBP transfer: ids, both phone numbers, recipient bank and name, an
 * optional message and the payment summary. It is parcelable so it can be stored in a Bundle.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

@Parcelize
internal data class SbpTransferInfo(
    val paymentId: String,
    val operationId: Long,
    val userPhoneNumber: String,
    val recipientBankName: String,
    val recipientPhoneNumber: String,
    val recipientName: String,
    val message: String?,
    val paymentSummary: PaymentSummary,
) : Parcelable
