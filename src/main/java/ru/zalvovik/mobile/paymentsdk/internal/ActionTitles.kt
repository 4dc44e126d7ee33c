/*
 * Picks the action button title for a pocket scenario: the pay string when the payment method is
 * REFILL, and the withdraw string for every other method.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

internal fun PocketScenario.actionTitleRes(): Int = if (paymentScenarioInfo.paymentSummary.paymentMethod == PaymentMethodResponse.REFILL) {
    R.string.cp_pay
} else {
    R.string.cp_withdraw
}
