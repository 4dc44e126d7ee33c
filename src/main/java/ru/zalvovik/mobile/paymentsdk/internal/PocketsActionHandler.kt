package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

/**
 * The YM view style: loads the pockets and opens the YM screen with those that have a code.
 */
internal class PocketsActionHandler(
    private val pocketsStore: @JvmSuppressWildcards PocketsRepository,
) : ErrorStateHandler() {

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean =
        paymentSummary.viewStyle == ViewStyle.YM

    override suspend fun handleAction(scenarioInfo: PaymentScenarioInfo, executor: ExecutorHolder) {
        // Pockets without a code can't be paid from, so they are dropped as for QIWI.
        val pockets = pocketsStore.loadPockets(xRequestId = null)
            .pockets.filter { it.pocketCode.isNullOrBlank().not() }
        if (pockets.isEmpty()) {
            showEmptyPocketError(executor)
            return
        }
        executor.executor.dispatchLabel(PaymentFlowStore.Label.OpenYm(scenarioInfo, pockets))
    }
}
