package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

/**
 * The MOBILE_PURCHASE view style: loads the mobile operators' purchase channels and opens the
 * operator selection with them.
 */
internal class MobilePurchaseStep(
    private val eWalletActionsCase: Lazy<MobileWithdrawalRepository>,
) : ErrorStateHandler() {

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean =
        paymentSummary.viewStyle == ViewStyle.MOBILE_PURCHASE

    override suspend fun handleAction(scenarioInfo: PaymentScenarioInfo, executor: ExecutorHolder) {
        val purchaseChannels = eWalletActionsCase.value.getPurchaseChannels()
        executor.executor.dispatchLabel(
            PaymentFlowStore.Label.OpenMobileWithdraw(
                purchaseChannels = purchaseChannels,
                paymentSummary = scenarioInfo.paymentSummary,
                announcementsResponse = scenarioInfo.announcementsResponse,
            )
        )
    }
}
