/*
 * Feeds a bank-selection screen for withdrawing from an already chosen pocket over SBP. Most
 * getters return fixed values: the title is the pocket name, search mode starts on with empty
 * text, and loading is off. The bank list comes from the repository. Picking a bank requests an
 * SMS code for the payment and pocket, then opens the SMS-code screen with that response.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class SbpPaymentSubmitter(
    private val paymentId: String,
    private val selectedPocket: Pocket,
    private val paymentSummary: PaymentSummary,
    private val smsCodeServiceApi: SendPaymentMessageApi,
    private val appRouter: PaymentRouter2,
    private val sbpBanksRepository: ItemRepository,
) : BankListSource {

    override fun isEnabled(): Boolean = true
    override fun getTitle(): String = selectedPocket.pocketName
    override fun getBank(): PaymentStatus = PaymentStatus.Simple(null)
    override fun isSearchMode(): Boolean = true
    override fun getSearchText(): String = ""
    override fun isLoading(): Boolean = false
    /**
     * Returns a string resource id, not an item count.
     */
    override fun getCount(): Int = R.string.cp_transfer

    override suspend fun loadBanks(): List<SbpBank> {
        return sbpBanksRepository.fetchItems()
    }

    override suspend fun selectBank(bank: SbpBankViewState, url: String) {
        // The responseData value is force-unwrapped, so a response without data throws
        // NullPointerException out of selectBank before any screen opens.
        val smsData = smsCodeServiceApi.sendPaymentMessage(paymentIdPath = paymentId, sendPaymentMessageRequest = SendPaymentMessageRequest(selectedPocket.pocketCode, null)).responseData!!
        // The SbpWithdraw operation combines the pocket, the clicked bank's id and the summary. A
        // missing phone becomes an empty string.
        appRouter.openScreen(screen = SplashScreenFactory( params = SmsCodeParams(case = PaymentOperation.SbpWithdraw(pocketCode = selectedPocket.pocketCode, pocketName = selectedPocket.pocketName, bankId = bank.bankId, paymentSummary = paymentSummary), phone = paymentSummary.phone.orEmpty(), sendMessageResponse = smsData)))
    }
}
