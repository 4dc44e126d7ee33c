package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class MobileWithdrawalModelHolder(
    private val purchaseChannels: List<PurchaseChannel>,
    private val announcements: AnnouncementsResponse?,
    private val paymentSummary: PaymentSummary,
    private val configProvider: PaymentDependencies2,
    private val sessionProvider: FeatureComponent,
) {

    /**
     * Built on first access only, so the router and logger providers are not queried until the
     * model is read; later reads return the same instance.
     */
    val modelLazy: MobileWithdrawalViewModel by lazy {
        MobileWithdrawalViewModel(
            purchaseChannels = purchaseChannels,
            paymentSummary = paymentSummary,
            announcementsResponse = announcements,
            appRouter = configProvider.networkApi,
            loggerFactory = sessionProvider.analytics,
        )
    }
}
