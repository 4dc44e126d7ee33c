/*
 * Starts a payment from the checked pocket of the refill view model and then opens the payment
 * summary screen. The request uses the payment id, channel and token that owner supplies. The
 * finally block resets the loader to Idle whether the request succeeds or throws.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class StartPocketCoroutine(
    private val owner: SbpRefillSelectPocketViewModel
) {

    /**
     * Сделать платеж в выбранном кошельке
     */
    suspend operator fun invoke(){
        // first throws NoSuchElementException when no pocket is checked, and it does so before the
        // try starts.
        val pocketViewState = owner.getState().pockets.first { it.isChecked }.pocket
        try {
            owner.webPaymentApiService.startPocketPayment(
                paymentId = owner.paymentId,
                body = StartPocketRequest(
                    owner.paymentSummary.channel,
                    null,
                    null,
                    owner.dradadexWrapper.fetchToken(),
                    pocketCode = pocketViewState.pocketCode,
                    sberPocketId = pocketViewState.sberPocketId
                )
            )
            // Navigation runs only if startPocketPayment returns without throwing.
            owner.appRouter.navigateTo(PaymentSummaryScreen(owner.paymentSummary))
        } finally {
            owner.updateState(ResetStateLambda)
        }

    }
}
