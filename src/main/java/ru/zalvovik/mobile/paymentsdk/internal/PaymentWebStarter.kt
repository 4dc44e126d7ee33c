/*
 * Starts a pocket-based SBP withdrawal. It fetches a token, posts a start request for the bound
 * payment id, then tells the SMS code store to open the actions screen.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class PaymentWebStarter(
    private val paymentId: String,
    private val webPaymentApiService: PaymentApi,
    private val dradadexWrapper: DradadexWrapper
) {
    suspend fun startPayment(
        operationId: String,
        operation: PaymentOperation.SbpWithdraw,
        executor: StoreExecutor<in SmsCodeStore.Intent, *, SmsCodeStore.State, SmsCodeComponent.Result, SmsCodeStore.Label>
    ) {
        // The token is fetched first because the request carries it as dradadexTid.
        val paymentToken = dradadexWrapper.fetchToken()
        // The operationId argument is sent in the smsCode field, and rememberPocket is left null.
        val pocketRequest = StartPocketRequest(
            channel = operation.paymentSummary.channel,
            smsCode = operationId,
            rememberPocket = null,
            dradadexTid = paymentToken,
            pocketCode = operation.pocketCode,
            recipientBankId = operation.bankId,
            pocketName = operation.pocketName
        )
        webPaymentApiService.startPocketPayment(paymentId = paymentId, body = pocketRequest)
        // Runs only if both calls above return; if either throws, the exception propagates and no
        // label is sent.
        executor.dispatchLabel(
            label = SmsCodeStore.Label.OpenActions(
                paymentSummary = operation.paymentSummary,
                transferMessage = null
            )
        )
    }


}
