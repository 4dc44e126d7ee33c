/*
 * Decides what to show for a payment summary in card view style. It loads the user's pockets,
 * passing a Masterpass fingerprint only when that option is enabled. A withdrawal that is not a
 * lottery withdrawal and has no pockets gets the empty-pocket error. Every other case fetches bank
 * icon URLs and dispatches an OpenCards label with the scenario, the pockets and the icons.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.HttpException
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.data.api.response.IconsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class CardViewStyleHandler(
    private val masterpassFingerprintProvider: NamedItem,
    private val pocketsRepository: PocketsRepository,
    private val initApiService: ApiService,
    loggerFactory: LoggerFactory
) : ErrorStateHandler() {

    companion object {
        private const val TAG = "CardViewStyleHandler"
    }

    private val logger = loggerFactory.createLogger(TAG)

    /**
     * This handler accepts a summary only when its view style is CARD.
     */
    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean {
        return paymentSummary.viewStyle == ViewStyle.CARD
    }

    override suspend fun handleAction(scenarioInfo: PaymentScenarioInfo, holder: ExecutorHolder) {
        // When Masterpass is disabled, the fingerprint is null and pockets load without it.
        val masterpassFingerprint =
            if (scenarioInfo.options.isMasterpassEnabled) masterpassFingerprintProvider.label else null
        val pockets = pocketsRepository
            .loadPockets(masterpassFingerprint)
            .pockets
        val paymentSummary = scenarioInfo.paymentSummary
        // The error branch needs all three conditions; for example, an empty pocket list with a
        // non-withdraw payment method still opens the cards screen.
        when {
            pockets.isEmpty()
                    && paymentSummary.paymentMethod == PaymentMethodResponse.WITHDRAW
                    && !paymentSummary.isLotteryWithdraw
            -> showEmptyPocketError(holder)
            else -> {
                val iconUrls: Map<String, String> = try {
                    initApiService.getIcons().responseData!!.bankIcons
                } catch (exception: HttpException) {
                    logger.log(exception) { "Error during retrieving icon urls" }
                    emptyMap()
                }
                holder.executor.dispatchLabel(PaymentFlowStore.Label.OpenCards(scenarioInfo, pockets, iconUrls))
            }
        }
    }
}
