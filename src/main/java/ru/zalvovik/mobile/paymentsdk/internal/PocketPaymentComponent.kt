/*
 * Supplies a bank list screen for paying from a pocket: it reports fixed screen settings, loads
 * banks by the pocket name, and starts the pocket payment on the server once a bank is selected.
 * After the start request returns, selectBank collects the payment-summary flow and passes each
 * emission to PaymentActionHandler, so the call suspends until that flow completes.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class PocketPaymentComponent(
    val paymentId: String,
    val paymentSummary: PaymentSummary,
    private val webPaymentApiService: PaymentApi,
    private val paymentActionsObservable: PaymentSummaryFlowSource,
    private val sbpBanksRepository: ItemRepository,
    val appRouter: PaymentRouter2,
    val context: Context,
    private val pocket: Pocket,
    loggerFactory: LoggerFactory,
) : BankListSource {

    val logger = loggerFactory.createLogger("SbpWhiteLabelWithdrawalC2cSelectBankCase")

    /**
     * The customer's phone of the payment; this withdrawal goes to their own account, so it is the
     * recipient's phone as well.
     */
    val phone: String get() = paymentSummary.phone.orEmpty()

    override fun getBank(): PaymentStatus = PaymentStatus.SbpC2c(null, searchText)
    override fun getSearchText(): String = ""
    override fun getTitle(): String = pocket.pocketName
    override fun isSearchMode(): Boolean = false
    override fun isLoading(): Boolean = true
    override fun isEnabled(): Boolean = true
    /**
     * Returns a string resource id, not a number of items.
     */
    override fun getCount(): Int = R.string.cp_transfer

    override suspend fun loadBanks(): List<SbpBank> {
        return sbpBanksRepository.loadItems(title)
    }

    override suspend fun selectBank(bank: SbpBankViewState, transferMessage: String) {
        // A blank message becomes null and any other is trimmed, so "  hi " is sent as "hi" and "
        // " as no message; PaymentActionHandler still gets the untrimmed text.
        val senderMessage = transferMessage.takeIf { it.isNotBlank() }?.trim()
        val request = StartPocketRequest(
            channel = paymentSummary.channel,
            recipientBankId = bank.bankId,
            pocketCode = pocket.pocketCode,
            pocketName = pocket.pocketName,
            smsCode = null,
            senderMessage = senderMessage,
            rememberPocket = null,
            dradadexTid = null,
        )

        // This call is awaited before observing starts, so summary updates are collected only
        // after it returns; if it throws, nothing is observed.
        webPaymentApiService.startPocketPayment(paymentId, request)

        paymentActionsObservable
            .observeSummary(paymentSummary)
            .onEach(PaymentActionHandler(this, bank, transferMessage))
            .collect()
    }
}
