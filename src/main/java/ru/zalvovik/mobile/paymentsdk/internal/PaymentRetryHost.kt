package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * What ShowRetryScreenAction reads of the screen it retries: the router and the payment to show again.
 */
internal interface PaymentRetryHost {

    val appRouter: PaymentRouter2

    val paymentSummary: PaymentSummary
}
