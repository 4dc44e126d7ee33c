/*
 * Starts a pocket payment from the SMS-code flow and then emits an OpenActions label through the
 * caller's store executor. The token is fetched before the request, and the payment id comes from
 * the constructor rather than from the operation.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class WebPaymentStarter(
    private val paymentId: String,
    private val webPaymentApiService: PaymentApi,
    private val dradadexWrapper: DradadexWrapper,
) {


    suspend fun startPocket(
        internalOrderId: String,
        pocket: PaymentOperation.WebWalletsWithdraw,
        executor: StoreExecutor<in SmsCodeStore.Intent, *, SmsCodeStore.State, SmsCodeComponent.Result, SmsCodeStore.Label>,
    ) {
        val summary = pocket.summary

        val channel = summary.channel
        val walletId = pocket.pocketName
        val walletCode = pocket.pocketCode
        val dradadexToken = dradadexWrapper.fetchToken()

        // internalOrderId is sent in the smsCode field, together with the pocket's code and name
        // from the operation. rememberPocket stays null.
        webPaymentApiService.startPocketPayment(
            paymentId = paymentId,
            body = StartPocketRequest(
                channel = channel,
                smsCode = internalOrderId,
                rememberPocket = null,
                dradadexTid = dradadexToken,
                pocketCode = walletCode,
                pocketName = walletId,
            ),
        )

        // The OpenActions label is dispatched only after startPocketPayment returns normally, with
        // transferMessage left null.
        executor.dispatchLabel(
            SmsCodeStore.Label.OpenActions(paymentSummary = pocket.summary, transferMessage = null),
        )
    }
}
