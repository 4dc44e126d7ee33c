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
    private val dradadexWrapper: PaymentApi6,
    private val appRouter: PaymentRouter2,
    private val selectedBankName: String
) : LegalInfoItemsProvider {

    /**
     * Returns a string resource id rather than a count.
     */
    override val itemCount: Int
        get() = R.string.cp_confirm

    /**
     * Returns a drawable resource id rather than a count.
     */
    override val headerCount: Int
        get() = R.drawable.cp_ic_arrow_back

    override fun buildItems(
        legalInfoResponse: LegalInfoResponse,
        paymentSummary: PaymentSummary
    ): List<PaymentInfoItem> {
        // Missing amount, commission or transaction number is shown as an empty string instead of
        // dropping the row.
        val amount: BigDecimal? = legalInfoResponse.amount
        val commission: BigDecimal? = legalInfoResponse.customerFeesAmount
        val transactionNumber: String? = legalInfoResponse.customerPaymentId

        // Row order is fixed: amount, commission, bank name, transaction number.
        return listOf(
            PaymentInfoItem(R.string.cp_legal_info_amount, amount?.let { Amount2(it).let(MoneyFormat::formatMoney) } ?: ""),
            PaymentInfoItem(R.string.cp_legal_info_commission, commission?.let { Amount2(it).let(MoneyFormat::formatMoney) } ?: ""),
            PaymentInfoItem(R.string.cp_merchant_legal_name, selectedBankName),
            PaymentInfoItem(R.string.cp_legal_info_transaction_number, transactionNumber ?: "")
        )
    }

    override suspend fun loadItems(executor: StoreExecutor) {
        // Loading is switched on before the token fetch so the whole request sequence shows
        // progress.
        executor dispatchResult LegalInfoResult.LoadingChanged(true)

        try {
            val token = dradadexWrapper.fetchToken()

            // Paying from a pocket sends the pocket id as token and no card data, so pan and cvc
            // stay null.
            val startPocketRequest = StartPocketRequest(
                pocketToken = pocket.id,
                pan = null,
                cvc = null,
                dradadexToken = token,
                recipientBankId = recipientBankId,
                phoneNumber = pocket.number,
                pocketName = pocket.name
            )

            // The summary is reloaded only after the payment start returns, so the next screen
            // shows its updated state.
            webPaymentApiService.startPocketPayment(paymentId, startPocketRequest)
            val paymentSummary = paymentRepository.loadPaymentSummary(null)
            appRouter routeTo PaymentSummaryScreen(paymentSummary)
        } finally {
            executor dispatchResult LegalInfoResult.LoadingChanged(false)
        }
    }
}
