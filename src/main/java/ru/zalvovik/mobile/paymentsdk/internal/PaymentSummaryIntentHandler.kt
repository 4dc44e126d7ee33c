/*
 * Handles payment summaries that are both TINKOFF_PAY style and BOOKMAKER merchant type. Handling
 * does no work of its own; it passes the summary on as a label for the view layer.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.MerchantType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class PaymentSummaryIntentHandler : ErrorStateHandler() {

    override suspend fun handleAction(
        paymentScenarioInfo: PaymentScenarioInfo,
        actionResultSink: ExecutorHolder,
    ) {
        // Forwards both the summary and the announcements response from the scenario info, so the
        // opened screen gets both.
        actionResultSink.executor.dispatchLabel(
            PaymentFlowStore.Label.OpenTinkoffPay(
                paymentSummary = paymentScenarioInfo.paymentSummary,
                announcementsResponse = paymentScenarioInfo.announcementsResponse
            )
        )
    }

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean {
        // Both conditions must hold; a TINKOFF_PAY summary for any other merchant type is not
        // handled here.
        return paymentSummary.viewStyle == ViewStyle.TINKOFF_PAY &&
            paymentSummary.merchantType == MerchantType.BOOKMAKER
    }
}
