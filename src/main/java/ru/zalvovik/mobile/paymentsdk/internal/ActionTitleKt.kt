/*
 * Picks the action button's text resource from the payment method: refill gets cp_proceed, and
 * every other method gets cp_withdraw.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

internal fun YmParams.getActionTitleRes() = if (summary.paymentMethod == PaymentMethodResponse.REFILL) {
    R.string.cp_proceed
} else {
    R.string.cp_withdraw
}
