/*
 * Builds the legal info rows for a payment made from a saved pocket and runs that payment.
 * buildItems turns the legal info response into four label and value rows. loadItems raises the
 * store's loading flag, fetches a token, starts the pocket payment, reloads the payment summary
 * and opens its screen. The flag is cleared in finally, so it also resets when any step throws,
 * and the exception then goes on to the caller.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.math.BigDecimal
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.legalinfo.data.LegalInfoResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

@Suppress("LongParameterList")
internal class PocketPaymentFlow(
    private val paymentId: String,
    private val pocket: Pocket,
    private val recipientBankId: String,
    private val webPaymentApiService: PaymentApi,
    private val paymentRepository: PaymentSummaryRepository,
    private val dradadexWrapper: DradadexWrapper,
    private val appRouter: PaymentRouter2,
    private val selectedBankName: String
) : LegalInfoItemsProvider {

    override fun getItemCount(): Int = R.string.cp_confirm

    override fun getHeaderCount(): Int = R.drawable.cp_ic_arrow_back

    /**
     * A missing amount, commission or transaction number becomes an empty value instead of
     * dropping its row, so the list always has four rows in this order.
     */
    override fun buildItems(
        legalInfoResponse: LegalInfoResponse,
        paymentSummary: PaymentSummary
    ): List<PaymentInfoItem> {
        val amount: BigDecimal? = legalInfoResponse.amount
        val commission: BigDecimal? = legalInfoResponse.customerFeesAmount
        val transactionNumber: String? = legalInfoResponse.customerPaymentId

        return listOf(
            PaymentInfoItem(R.string.cp_legal_info_amount, amount?.let { Amount(it).formatMoney() } ?: ""),
            PaymentInfoItem(R.string.cp_legal_info_commission, commission?.let { Amount(it).formatMoney() } ?: ""),
            PaymentInfoItem(R.string.cp_merchant_legal_name, selectedBankName),
            PaymentInfoItem(R.string.cp_legal_info_transaction_number, transactionNumber ?: "")
        )
    }

    override suspend fun loadItems(executor: StoreExecutor<ScreenStore.Intent, ScreenStore.Action, ScreenStore.ScreenState, LegalInfoStoreFactory.LegalInfoResult, ScreenStore.Label>) {
        executor.dispatchResult(LegalInfoStoreFactory.LegalInfoResult.LoadingChanged(true))

        try {
            // The token is fetched first because the start request carries it.
            val token = dradadexWrapper.fetchToken()

            // Paying from a pocket sends the pocket code and no sms code.
            val startPocketRequest = StartPocketRequest(
                channel = pocket.channel,
                smsCode = null,
                rememberPocket = null,
                dradadexTid = token,
                recipientBankId = recipientBankId,
                pocketCode = pocket.pocketCode,
                pocketName = pocket.pocketName
            )

            webPaymentApiService.startPocketPayment(paymentId, startPocketRequest)
            // The summary is reloaded only after the payment has started, so the opened screen
            // shows the state that follows it.
            val paymentSummary = paymentRepository.loadPaymentSummary(null)
            appRouter.openScreen(PaymentSummaryScreen(paymentSummary))
        } finally {
            executor.dispatchResult(LegalInfoStoreFactory.LegalInfoResult.LoadingChanged(false))
        }
    }
}
