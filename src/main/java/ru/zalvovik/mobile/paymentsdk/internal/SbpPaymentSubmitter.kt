package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

/**
 * Bank list source for a pocket transfer; choosing a bank sends the payment SMS before the code
 * screen opens.
 */
internal class SbpPaymentSubmitter(
    private val paymentId: String,
    private val selectedPocket: Pocket,
    private val paymentSummary: PaymentSummary,
    private val smsCodeServiceApi: SendPaymentMessageApi,
    private val appRouter: PaymentRouter2,
    private val sbpBanksRepository: ItemRepository,
) : BankListSource {

    override val isEnabled: Boolean = true
    override val title: String = selectedPocket.name
    override val bank: PaymentStatus
        get() = PaymentStatus.SimpleStatus(null)
    override val isSearchMode: Boolean = true
    override val searchText: String = ""
    override val isLoading: Boolean
        get() = false
    /**
     * Holds a string resource id, not an item count.
     */
    override val count: Int = R.string.cp_transfer

    override suspend fun loadBanks(): List<SbpBank> {
        return sbpBanksRepository.fetchItems()
    }

    override suspend fun selectBank(bank: SbpBankViewState, url: String) {
        // The double-bang throws when the response carries no data, so the code screen is never
        // opened without SMS data.
        val smsData = smsCodeServiceApi.sendPaymentMessage(paymentId = paymentId, request = SendPaymentMessageRequest(selectedPocket.pocketCode, null)).responseData!!
        appRouter.openScreen(command = SplashScreenFactory( smsCodeParams = SmsCodeParams(paymentOperation = PaymentOperation.SbpWithdraw(pocketCode = selectedPocket.pocketCode, pocketName = selectedPocket.name, bankId = bank.bankId, paymentSummary = paymentSummary), paymentSummary = paymentSummary.summaryText, smsCodeServiceApi = smsData)))
    }
}
