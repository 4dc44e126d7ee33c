package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class MobileWithdrawalViewModel(
    private val purchaseChannels: List<PurchaseChannel>,
    val paymentSummary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?,
    val appRouter: PaymentRouter2,
    loggerFactory: LoggerFactory
) : StateViewModel<PurchaseChannelState>() {
    val logger = loggerFactory.createLogger("MobileWithdrawalViewModel")

    /**
     * Every channel starts unselected and the next button starts unclicked.
     */
    override fun createInitialState(): PurchaseChannelState {
        return PurchaseChannelState(
            purchaseChannels = purchaseChannels.map { PurchaseChannelViewState(isSelected = false, purchaseChannel = it) },
            paymentInfo = PaymentInfoViewState.create(paymentSummary),
            hasAnnouncement = !announcementsResponse?.joinAnnouncementTexts().isNullOrBlank(),
            nextButtonClicked = false
        )
    }

}
