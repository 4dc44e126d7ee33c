/*
 * Pairs a payment action with its SBP payment details, which can be null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.sbptransfer.paymentdetails.data.SbpPaymentDetails

internal data class PaymentActionData(
    val action: PaymentAction,
    val sbpDetails: SbpPaymentDetails?
)
