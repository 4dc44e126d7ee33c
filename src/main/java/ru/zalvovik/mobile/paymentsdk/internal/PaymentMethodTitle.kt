/*
 * Picks the action title: the pay string for REFILL summaries and the withdraw string for every
 * other payment method.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

internal fun CardsParams.getPaymentActionTitle() =
    if (summary.paymentMethod == PaymentMethodResponse.REFILL) {
        R.string.cp_pay
    } else {
        R.string.cp_withdraw
    }
