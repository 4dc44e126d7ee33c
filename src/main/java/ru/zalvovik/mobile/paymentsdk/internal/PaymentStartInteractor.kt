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
     * The request path uses operationId while the body's operation_id carries paymentId, and the
     * success URL is built from operationId.
     */
    suspend fun startWebPayment(paymentId: String, operationId: String, paymentSummary: PaymentSummary) {
        webPaymentApiService.startPocketPayment(
            paymentId = operationId,
            body = StartPocketRequest(
                paymentSummary.pocketId,
                null,
                null,
                dradadexWrapper.fetchToken(),
                operation_id = paymentId,
                accountId = paymentSummary.accountId,
                successUrl = buildProcessPaymentUrl(operationId)
            )
        )
    }

    /**
     * For SBP the payment id serves as both the request path id and the id in the success URL;
     * provider is fixed to "SBOL".
     */
    suspend fun startSbpPayment(
        paymentId: String,
        paymentSummary: PaymentSummary,
        shouldSaveBank: Boolean,
    ) {
        webPaymentApiService.startPocketPayment(
            paymentId = paymentId,
            body = StartPocketRequest(
                paymentSummary.pocketId,
                null,
                shouldSaveBank,
                dradadexWrapper.fetchToken(),
                accountId = paymentSummary.accountId,
                provider = "SBOL",
                successUrl = buildProcessPaymentUrl(paymentId),
            )
        )
    }

    /**
     * No success URL is sent here, and accountId is filled from paymentId rather than from the
     * summary.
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
                paymentSummary.pocketId,
                null,
                shouldSaveCard,
                dradadexWrapper.fetchToken(),
                accountId = paymentId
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
