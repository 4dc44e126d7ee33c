/*
 * Handles payment summaries with view style SBP_WALLET_WITHDRAWAL_C2C, as chosen by
 * isSummaryAvailable, by opening the SBP transfer screen through a store label.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class SbpWithdrawalC2cViewStyleHandler(
    loggerFactory: LoggerFactory
) : ErrorStateHandler() {

    private val logger = loggerFactory.createLogger("SbpWithdrawalC2cViewStyleHandler")

    override suspend fun handleAction(
        scenarioInfo: PaymentScenarioInfo,
        executorHolder: ExecutorHolder
    ) {
        val phoneNumber = scenarioInfo.config.sbpC2cTransferRecipientPhoneNumber
        // Without a recipient phone in config, it logs, shows the empty-pocket error and returns
        // without dispatching any label.
        if (phoneNumber == null) {
            logger.logInfo { "Cannot process sbp c2c payment because recipientPhoneNumber is null" }
            showEmptyPocketError(executorHolder)
            return
        }
        // The label carries the phone together with the summary, announcements and optional
        // recipient message from the scenario.
        val label = PaymentFlowStore.Label.OpenSbpTransfer(phoneNumber, scenarioInfo.paymentSummary, scenarioInfo.announcementsResponse, scenarioInfo.config.recipientMessage)
        executorHolder.executor.dispatchLabel(label)
    }

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean =
        paymentSummary.viewStyle == ViewStyle.SBP_WALLET_WITHDRAWAL_C2C
}
