/*
 * Starts a mobile-withdrawal payment for a fixed payment id and then opens the actions screen. It
 * sends the channel, the phone number and the given code together with a fingerprint token. It
 * then loads the payment summary and passes it to the store in an OpenActions label.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class WebPaymentStarter2(
    private val paymentId: String,
    private val webPaymentApiService: PaymentApi,
    private val dradadexWrapper: DradadexWrapper,
    private val paymentRepository: PaymentSummaryRepository
) {
    suspend fun startPayment(
        pocketId: String,
        mobileWithdrawal: PaymentOperation.MobileWithdrawal,
        executor: StoreExecutor<
                in SmsCodeStore.Intent,
                *,
                SmsCodeStore.State,
                SmsCodeComponent.Result,
                SmsCodeStore.Label>
    ) {
        val channel = mobileWithdrawal.channel
        val msisdn = mobileWithdrawal.phoneNumber
        // The fingerprint token is fetched before the request, because it is sent as
        // dradadexFp.
        val dradadexFp = dradadexWrapper.fetchToken()
        // Suspends until the start request completes. If the request throws, the summary is not
        // loaded and no label is dispatched. The pocketId argument is sent as smsCode, and the
        // phone number is sent as pocketName.
        webPaymentApiService.startPocketPayment(
            paymentId, StartPocketRequest(
                channel = channel,
                smsCode = pocketId,
                rememberPocket = null,
                dradadexTid = dradadexFp,
                pocketName = msisdn
            )
        )
        // Loaded with a null argument only after the start call has returned.
        val paymentSummary = paymentRepository.loadPaymentSummary(null)
        executor.dispatchLabel(SmsCodeStore.Label.OpenActions(paymentSummary, null))
    }
}
