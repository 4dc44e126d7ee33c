/*
 * Builds the starting view state of the withdraw screen: payment info from the summary, one
 * selectable entry per pocket, and a flag for whether any announcement text exists.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal class SbpWithdrawViewModel(
    private val pockets: List<Pocket>,
    val paymentSummary: PaymentSummary,
    val announcements: AnnouncementsResponse?,
    val appRouter: PaymentRouter2,
    loggerFactory: LoggerFactory,
) : StateViewModel<SbpWithdrawViewState>() {

    val logger = loggerFactory.createLogger("SbpWithdrawViewModel")

    override fun createInitialState(): SbpWithdrawViewState {
        return SbpWithdrawViewState(
            paymentInfoViewState = PaymentInfoViewState.create(paymentSummary),
            pockets = pockets.mapIndexed { index, pocket ->
                SbpPocketViewState(
                    pocketName = pocket.pocketName,
                    isChecked = index == 0,
                    pocket = pocket,
                )
            },
            hasAnnouncements = !announcements?.joinAnnouncementTexts().isNullOrBlank(),
        )
    }
}
