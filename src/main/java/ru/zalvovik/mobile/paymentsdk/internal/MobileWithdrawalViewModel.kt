/*
 * Builds the initial view state for picking a purchase channel for a mobile wallet withdrawal and
 * sends back and announcement clicks through the payment router. Announcement opening is a
 * top-level extension on PaymentRouter2 that receives the logger and response as arguments.
 */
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
) : StateViewModel<MobileWithdrawalSelectOperatorViewState>() {
    /**
     * Created with the view model name as its argument and passed to openAnnouncements, so
     * announcement clicks are logged through this same logger.
     */
    val logger = loggerFactory.createLogger("MobileWithdrawalViewModel")

    /**
     * Every channel starts unselected and the next button starts disabled.
     */
    override fun createInitialState(): MobileWithdrawalSelectOperatorViewState {
        return MobileWithdrawalSelectOperatorViewState(
            purchaseChannels = purchaseChannels.map { PurchaseChannelViewState(isChecked = false, purchaseChannel = it) },
            paymentInfoViewState = PaymentInfoViewState.create(paymentSummary),
            hasAnnouncements = !announcementsResponse?.joinAnnouncementTexts().isNullOrBlank(),
            isNextButtonEnabled = false
        )
    }

    fun onBackClick() {
        // The click is logged before navigating back.
        logger.log(log = OnBackClickName)
        appRouter.back()
    }

    fun onAnnouncementClick() = appRouter.openAnnouncements(logger, announcementsResponse)
}

/**
 * Logs the announcement click and opens the joined announcement texts; without announcements nothing is opened.
 */
internal fun PaymentRouter2.openAnnouncements(logger: TaggedLogger, announcementsResponse: AnnouncementsResponse?) {
    logger.log(log = AnnouncementClickLogMessage)
    val announcementText = announcementsResponse?.joinAnnouncementTexts()
    // Only null is skipped here, so a blank joined text still opens the dialog even though
    // hasAnnouncements treats it as absent.
    if (announcementText != null) {
        openScreen(AnnouncementDialogItem(announcementText))
    }
}
