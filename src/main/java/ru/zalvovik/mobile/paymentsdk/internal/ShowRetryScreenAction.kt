/*
 * The Unit argument is ignored, and the host's paymentSummary is read at each call rather than
 * captured at construction.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Routes to the payment summary screen.
 */
internal class ShowRetryScreenAction(
    private val payment: PaymentRetryHost,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(args: Unit) {
        payment.appRouter.openScreen(PaymentSummaryScreen(payment.paymentSummary))
    }
}
