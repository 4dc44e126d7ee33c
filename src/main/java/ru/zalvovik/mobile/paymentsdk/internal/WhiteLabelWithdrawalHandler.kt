/*
 * Handles SBP white-label withdrawal payments by loading pockets, then either showing an
 * empty-pocket error when there are none or dispatching a label that opens the withdrawal screen
 * with the first pocket.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class WhiteLabelWithdrawalHandler(
    private val pocketsRepository: PocketsRepository,
    loggerFactory: LoggerFactory
) : ErrorStateHandler() {
    private val logger =
        loggerFactory.createLogger("SbpWhiteLabelWithdrawalC2cViewStyleHandler")

    override suspend fun handleAction(
        action: PaymentScenarioInfo,
        resultSink: ExecutorHolder
    ) {
        val pockets = pocketsRepository.loadPockets().pockets
        if (pockets.isEmpty()) {
            logger.logError { "Cannot process payment because there is no pocket" }
            showEmptyPocketError(resultSink)
            return
        }

        // Only the first loaded pocket is used; the config's recipient message is passed
        // positionally as the fourth argument.
        val label = PaymentFlowStore.Label.OpenSbpWhiteLabelWithdrawalC2c(
            pocket = pockets.first(),
            paymentSummary = action.paymentSummary,
            announcementsResponse = action.announcementsResponse,
            action.config.recipientMessage
        )
        resultSink.executor.dispatchLabel(label)
    }

    /**
     * Reports support only for summaries whose view style is SBP white-label withdrawal.
     */
    override fun isSummaryAvailable(paymentSummary: PaymentSummary) =
        paymentSummary.viewStyle == ViewStyle.SBP_WHITE_LABEL_WITHDRAWAL
}
