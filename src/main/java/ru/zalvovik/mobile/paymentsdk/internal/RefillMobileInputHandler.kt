/*
 * Handles payment summaries shown as mobile input for a refill by dispatching an OpenMobile label
 * that carries the scenario info.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class RefillMobileInputHandler : ErrorStateHandler() {
    /**
     * Both conditions must hold, so a refill with any other view style is not matched here.
     */
    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean =
        paymentSummary.viewStyle == ViewStyle.MOBILE_INPUT && paymentSummary.paymentMethod == PaymentMethodResponse.REFILL

    override suspend fun handleAction(paymentScenarioInfo: PaymentScenarioInfo, executorHolder: ExecutorHolder) {
        executorHolder.executor.dispatchLabel(PaymentFlowStore.Label.OpenMobile(paymentScenarioInfo))
    }
}
