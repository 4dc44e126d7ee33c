/*
 * Picks the main button text: proceed for refill payments, withdraw for every other payment
 * method.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

@StringRes
internal fun PaymentPockets.buttonTitle(): Int = if (summary.paymentMethod == PaymentMethodResponse.REFILL) {
    R.string.cp_proceed
} else {
    R.string.cp_withdraw
}
