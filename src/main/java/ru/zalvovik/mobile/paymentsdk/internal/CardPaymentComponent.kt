package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

/**
 * Starts a pocket payment with the bank chosen for the recipient phone, then closes the
 * bank-selection path once the payment summary reports.
 */
internal class CardPaymentComponent(
    private val paymentId: String,
    private val paymentSummary: PaymentSummary,
    private val recipientPhoneNumber: String,
    private val comment: String?,
    private val webPaymentApiService: WebPaymentApiService,
    private val paymentActionsObservable: PaymentActionsObservable,
    private val sbpBanksRepository: SbpBanksRepository,
    private val dradadexWrapper: DradadexWrapper,
    private val appRouter: PaymentRouter2,
    loggerFactory: LoggerFactory,
) : BanksListDataSource {

    private val logger = loggerFactory.createLogger("SbpTransferSelectBankCase")

    /**
     * This is a getter, so it reads commentText only after construction. As an initialised
     * property above commentText it would see null.
     */
    override val bank: ScreenParams
        get() = ScreenParams.SbpC2c(
            paymentId = null,
            enteredText = commentText,
        )

    /**
     * The list depends on the recipient phone, so each recipient can get a different set of banks.
     */
    override suspend fun getBanks(): List<SbpBank> =
        sbpBanksRepository.loadSbpBanks(phone = recipientPhoneNumber)

    override fun isFilteredBanksPresent(): Boolean = false

    override val isSearchMode: Boolean
        get() = false
    override val searchText: String
        get() = commentText
    override val isEnabled: Boolean = true

    private val commentText = comment.orEmpty()
    override val title: String
        get() = recipientPhoneNumber
    override val titleResId: Int = R.string.cp_transfer

    /**
     * The pocket is started before the summary is observed. If startPocket throws, nothing is
     * observed and no result is sent.
     */
    override suspend fun selectBank(bankInfo: SbpBankViewState, bidAmount: String) {
        val bankId = bankInfo.bankId

        val request = StartPocketRequest(
            paymentSummary.channel,
            null,
            null,
            dradadexWrapper.getSessionToken(),
            bankId,
            phoneNumber = recipientPhoneNumber,
        )
        webPaymentApiService.startPocket(paymentId, request)
        // This suspends until the summary flow completes. Every emission closes the path with the
        // same result, whatever its status.
        paymentActionsObservable.observeSummary(paymentSummary)
            .onEach { status ->
                appRouter.closeScreenPathWithResult(
                    screenResult = SbpBankSelectedResult(
                        bankInfo = bankInfo,
                        phone = recipientPhoneNumber,
                    )
                )
            }
            .collect()
    }
}
