/*
 * Handles the wallet-refill scenario, which applies only to summaries with the SBP_WALLET_REFILL
 * view style. It loads pockets, then either shows the empty-pocket error or dispatches a label
 * that opens the refill payment with the first pocket.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class WalletRefillPocketsCase(
    private val pocketsRepository: PocketsRepository,
) : ErrorStateHandler() {

    override suspend fun handleAction(info: PaymentScenarioInfo, actionSink: ExecutorHolder) {
        val pockets = pocketsRepository.loadPockets(null).pockets
        // Returning here keeps pockets.first() from throwing on an empty list.
        if (pockets.isEmpty()) {
            showEmptyPocketError(actionSink)
            return
        }
        val action = PaymentFlowStore.Label.OpenSbpWhiteLabelRefillPayment(
            paymentSummary = info.paymentSummary,
            announcementsResponse = info.announcementsResponse,
            pocket = pockets.first(),
        )
        actionSink.executor.dispatchLabel(action)
    }

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean {
        return paymentSummary.viewStyle == ViewStyle.SBP_WALLET_REFILL
    }
}
