package ru.zalvovik.mobile.paymentsdk.internal

import android.net.Uri
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

/**
 * Starts the three kinds of pocket payment; each call fetches a fresh Dradadex token before the
 * request is sent.
 */
internal class PaymentStartInteractor(
    private val webPaymentApiService: PaymentApi,
    private val dradadexWrapper: DradadexWrapper
) {

    /**
     * The request path uses operationId while the body's sberPocketId carries paymentId, and the
     * app deep link is built from operationId.
     */
    suspend fun startWebPayment(paymentId: String, operationId: String, paymentSummary: PaymentSummary) {
        webPaymentApiService.startPocketPayment(
            paymentId = operationId,
            body = StartPocketRequest(
                paymentSummary.channel,
                null,
                null,
                dradadexWrapper.fetchToken(),
                sberPocketId = paymentId,
                pocketName = paymentSummary.accountId,
                appDeepLink = buildProcessPaymentUrl(operationId)
            )
        )
    }

    /**
     * For SBP the payment id serves as both the request path id and the id in the app deep link;
     * appInstalled is fixed to "SBOL".
     */
    suspend fun startSbpPayment(
        paymentId: String,
        paymentSummary: PaymentSummary,
        shouldSaveBank: Boolean,
    ) {
        webPaymentApiService.startPocketPayment(
            paymentId = paymentId,
            body = StartPocketRequest(
                paymentSummary.channel,
                null,
                shouldSaveBank,
                dradadexWrapper.fetchToken(),
                pocketName = paymentSummary.accountId,
                appInstalled = "SBOL",
                appDeepLink = buildProcessPaymentUrl(paymentId),
            )
        )
    }

    /**
     * No app deep link is sent here, and pocketName is filled from paymentId rather than from the
     * summary's accountId.
     */
    suspend fun startPocketPayment(
        paymentId: String,
        operationId: String,
        shouldSaveCard: Boolean,
        paymentSummary: PaymentSummary,
    ) {
        webPaymentApiService.startPocketPayment(
            paymentId = operationId,
            body = StartPocketRequest(
                paymentSummary.channel,
                null,
                shouldSaveCard,
                dradadexWrapper.fetchToken(),
                pocketName = paymentId
            )
        )
    }

    /**
     * Builds a deep link such as "<scheme>://process-payment?paymentId=42"; the query value is
     * encoded by Uri.Builder.
     */
    private fun buildProcessPaymentUrl(paymentId: String): String {
        return Uri.Builder()
            .scheme(InternalZalvovikPaymentSdk.paymentScreenScheme)
            .authority("process-payment")
            .appendQueryParameter("paymentId", paymentId)
            .build()
            .toString()
    }

}
