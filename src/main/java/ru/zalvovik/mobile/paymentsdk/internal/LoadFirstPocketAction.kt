/*
 * Handles a payment scenario action by loading saved pockets and dispatching a label that opens
 * the SberPay flow with the first pocket.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class LoadFirstPocketAction(
    private val pocketsRepository: PocketsRepository
) : ErrorStateHandler() {
    override suspend fun handleAction(action: PaymentScenarioInfo, executorHolder: ExecutorHolder) {
        // With no pockets, firstOrNull gives null and the label is still sent with a null pocket.
        val firstPocket = pocketsRepository.loadPockets().pockets.firstOrNull()
        executorHolder.executor.dispatchLabel(
            PaymentFlowStore.Label.OpenSberPay(action, firstPocket)
        )
    }

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean {
        // Example: SBERPAY style with the REFILL method returns true, and any other pair returns
        // false.
        return paymentSummary.viewStyle == ViewStyle.SBERPAY && paymentSummary.paymentMethod == PaymentMethodResponse.REFILL
    }

}
