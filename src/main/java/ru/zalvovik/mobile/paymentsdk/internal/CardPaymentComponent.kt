package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

/**
 * Starts a pocket payment with the bank chosen for the recipient phone, then hands each payment
 * summary action to SbpPaymentActionHandler.
 */
internal class CardPaymentComponent(
    val paymentId: String,
    val paymentSummary: PaymentSummary,
    val recipientPhoneNumber: String,
    val comment: String?,
    private val webPaymentApiService: PaymentApi,
    private val paymentActionsObservable: PaymentSummaryFlowSource,
    private val sbpBanksRepository: ItemRepository,
    private val dradadexWrapper: DradadexWrapper,
    val appRouter: PaymentRouter2,
    loggerFactory: LoggerFactory,
) : BankListSource {

    val logger = loggerFactory.createLogger("SbpTransferSelectBankCase")

    /**
     * Built on each call, so it reads commentText only after construction. As an initialised
     * property above commentText it would see null.
     */
    override fun getBank(): PaymentStatus = PaymentStatus.SbpC2c(
        paymentStatus = null,
        transferMessage = commentText,
    )

    /**
     * The list depends on the recipient phone, so each recipient can get a different set of banks.
     */
    override suspend fun loadBanks(): List<SbpBank> =
        sbpBanksRepository.loadItems(recipientPhoneNumber)

    override fun isLoading(): Boolean = false

    override fun isSearchMode(): Boolean = false

    override fun getSearchText(): String = commentText

    override fun isEnabled(): Boolean = true

    private val commentText = comment.orEmpty()
    override fun getTitle(): String = recipientPhoneNumber

    /**
     * A string resource id, not a count.
     */
    override fun getCount(): Int = R.string.cp_transfer

    /**
     * The pocket is started before the summary is observed. If startPocket throws, nothing is
     * observed.
     */
    override suspend fun selectBank(bankInfo: SbpBankViewState, bidAmount: String) {
        val bankId = bankInfo.bankId

        val request = StartPocketRequest(
            paymentSummary.channel,
            null,
            null,
            dradadexWrapper.fetchToken(),
            bankId,
            pocketName = recipientPhoneNumber,
        )
        webPaymentApiService.startPocketPayment(paymentId, request)
        // This suspends until the summary flow completes; each action opens the transfer info or a
        // status screen (SbpPaymentActionHandler).
        paymentActionsObservable.observeSummary(paymentSummary)
            .onEach(SbpPaymentActionHandler(this, bankInfo))
            .collect()
    }
}
