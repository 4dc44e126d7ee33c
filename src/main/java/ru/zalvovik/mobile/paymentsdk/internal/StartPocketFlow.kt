/*
 * Starts a pocket payment for a WebPaymentViewModel. It shows a loader, fetches a token, asks the
 * API to start the payment with the summary's channel, and then navigates to the summary screen.
 * All state and services come from the owning view model.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class StartPocketFlow(private val owner: WebPaymentViewModel) {
    suspend fun run() {
        owner.updateState {
            it.copy(loaderViewState = ProgressState.Loading.createEmpty())
        }

        val summary = owner.paymentSummary

        val paymentId = owner.paymentId
        val dradadexToken = owner.dradadexWrapper.fetchToken()

        // smsCode and rememberPocket are sent as null here. If this call throws, the navigation
        // below never runs.
        owner.webPaymentApiService.startPocketPayment(
            paymentId = paymentId,
            body = StartPocketRequest(
                channel = summary.channel,
                smsCode = null,
                rememberPocket = null,
                dradadexTid = dradadexToken,
            )
        )

        owner.appRouter.navigateTo(PaymentSummaryScreen(summary))
    }
}
