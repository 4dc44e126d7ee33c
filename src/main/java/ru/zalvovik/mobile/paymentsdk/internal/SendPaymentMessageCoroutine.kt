package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class SendPaymentMessageCoroutine(private val host: SbpTransferViewModel) {

    suspend fun execute() {
        // Both request fields are null. If the send fails, requireResponseData throws and the sms
        // screen is not opened.
        val sbpTransferNumberResponse = host.smsCodeService.sendPaymentMessage(
            paymentId = host.transferInfo.paymentId,
            body = SendPaymentMessageRequest(null, null)
        ).requireResponseData()

        val transferInfo = host.transferInfo
        val paymentOperation = PaymentOperation.SbpTransfer(
            operationId = transferInfo.operationId,
            paymentSummary = transferInfo.paymentSummary,
        )
        val smsCodeParams = SmsCodeParams(
            paymentOperation = paymentOperation,
            phone = transferInfo.paymentSummary.phone,
            smsCodeScreenParams = sbpTransferNumberResponse
        )
        // The sms screen is given the server response together with the payment summary phone, so
        // it can show where the code went.
        host.appRouter.navigate(OpenScreenCommand(smsCodeParams))
    }
}
