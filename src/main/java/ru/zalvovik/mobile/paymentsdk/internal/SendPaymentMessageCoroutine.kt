package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class SendPaymentMessageCoroutine(private val host: SbpTransferViewModel) {

    suspend fun execute() {
        // Both request fields are null. If the send fails, or its response has no data, it throws
        // and the sms screen is not opened.
        val sbpTransferNumberResponse = host.smsCodeServiceApi.sendPaymentMessage(
            paymentIdPath = host.sbpTransferInfo.paymentId,
            sendPaymentMessageRequest = SendPaymentMessageRequest(null, null)
        ).responseData!!

        val transferInfo = host.sbpTransferInfo
        val paymentOperation = PaymentOperation.SbpTransfer(
            operationId = transferInfo.operationId,
            paymentSummary = transferInfo.paymentSummary,
        )
        val smsCodeParams = SmsCodeParams(
            case = paymentOperation,
            phone = transferInfo.paymentSummary.phone.orEmpty(),
            sendMessageResponse = sbpTransferNumberResponse
        )
        // The sms screen is given the server response together with the payment summary phone, so
        // it can show where the code went.
        host.appRouter.navigate(SplashScreenFactory(smsCodeParams))
    }
}
