/*
 * Handles summaries shown as a bank account withdrawal: it loads pockets and bank icon URLs, then
 * asks the payment flow to open the bank account screen. isSummaryAvailable decides whether this
 * handler applies. handleAction then publishes the OpenBankAccount label through the executor in
 * the given ExecutorHolder.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.HttpException
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.data.api.response.IconsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class BankAccountViewStyleHandler(
    private val pocketsRepository: PocketsRepository,
    private val initApiService: ApiService,
    loggerFactory: LoggerFactory
) : ErrorStateHandler() {

    private val logger = loggerFactory.createLogger("BankAccountViewStyleHandler")

    /**
     * Both conditions must hold, so a BANK_ACCOUNT summary with any other payment method is not
     * handled here.
     */
    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean =
        paymentSummary.viewStyle == ViewStyle.BANK_ACCOUNT
                && paymentSummary.paymentMethod == PaymentMethodResponse.WITHDRAW

    override suspend fun handleAction(
        scenarioInfo: PaymentScenarioInfo,
        executorHolder: ExecutorHolder,
    ) {
        val pocketResponse = pocketsRepository.loadPockets(null)
        val pockets = pocketResponse.pockets
        // An HTTP error here only costs the icons: the map falls back to empty and the screen
        // still opens.
        val bankIconUrlsMap = try {
            initApiService.getIcons().responseData!!.bankIcons
        } catch (ex: HttpException) {
            logger.logWarning(ex) { "Error during retrieving icon urls" }
            mapOf()
        }
        val canAddNewBankAccount = pocketResponse.isNewBankAccountAllowed

        executorHolder.executor.dispatchLabel(
            PaymentFlowStore.Label.OpenBankAccount(
                scenarioInfo, pockets, bankIconUrlsMap, canAddNewBankAccount
            )
        )
    }
}
