package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class MobileWithdrawalModelHolder(
    private val purchaseChannels: List<PurchaseChannel>,
    private val announcements: AnnouncementsResponse,
    private val paymentSummary: PaymentSummary,
    private val configProvider: ApiProvider,
    private val sessionProvider: ConfigProvider,
) {

    /**
     * Built on first access only, so the api and session providers are not queried until the model
     * is read; later reads return the same instance.
     */
    val modelLazy: MobileWithdrawalViewModel by lazy {
        MobileWithdrawalViewModel(
            intendedChannels = purchaseChannels,
            paymentSummary = paymentSummary,
            announcements = announcements,
            api = configProvider.b(),
            session = sessionProvider.c(),
        )
    }
}
