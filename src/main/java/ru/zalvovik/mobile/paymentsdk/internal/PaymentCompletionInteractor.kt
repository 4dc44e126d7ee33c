/*
 * Sends the entered code to complete an SBP transfer operation, then tells the SMS code store to
 * open the actions step with the operation's summary and the configured recipient message.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.CompleteOperationRequest

internal class PaymentCompletionInteractor(
    private val webPaymentApiService: PaymentApi,
    private val config: ZalvovikPaymentSdkContract.Payment.Config
) {

    suspend fun completePayment(
        code: String,
        operation: PaymentOperation.SbpTransfer,
        context: StoreExecutor<in SmsCodeStore.Intent, *, SmsCodeStore.State, SmsCodeComponent.Result, SmsCodeStore.Label>
    ) {
        webPaymentApiService.completeOperation(
            operationId = operation.operationId,
            body = CompleteOperationRequest(code)
        )
        // Reached only after completeOperation returns normally; if that call throws, this label
        // is never dispatched.
        context.dispatchLabel(
            SmsCodeStore.Label.OpenActions(
                paymentSummary = operation.paymentSummary,
                transferMessage = config.recipientMessage
            )
        )
    }
}
