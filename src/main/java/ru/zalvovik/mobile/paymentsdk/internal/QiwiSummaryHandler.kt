/*
 * Handles payment summaries with the QIWI view style. It loads the pockets, drops those without a
 * pocket code, and then either opens the QIWI screen with the rest or shows the empty-pocket
 * error. Summaries with other view styles are not handled.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class QiwiSummaryHandler(
    private val pocketsRepository: @JvmSuppressWildcards PocketsRepository,
) : ErrorStateHandler() {

    override suspend fun handleAction(action: PaymentScenarioInfo, executor: ExecutorHolder) {
        // QIWI loads pockets first; any other style does nothing.
        when (action.paymentSummary.viewStyle) {
            ViewStyle.QIWI -> loadPockets(action, executor)
            else -> Unit
        }
    }

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean =
        paymentSummary.viewStyle == ViewStyle.QIWI

    suspend fun loadPockets(
        scenarioInfo: PaymentScenarioInfo,
        executor: ExecutorHolder,
    ) {
        // A null, empty or whitespace-only code removes a pocket; for example, codes "A1", "" and
        // null leave one pocket.
        val pockets = pocketsRepository.loadPockets(xRequestId = null)
            .pockets.filter { it.pocketCode.isNullOrBlank().not() }
        // When every pocket was filtered out, the error is shown instead of opening the QIWI
        // screen.
        if (pockets.isEmpty()) {
            showEmptyPocketError(executor)
            return
        }
        executor.executor.dispatchLabel(PaymentFlowStore.Label.OpenQiwi(scenarioInfo, pockets))
    }
}
