package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class WebPaymentViewModel(
    val paymentId: String,
    val paymentSummary: PaymentSummary,
    private val announcements: AnnouncementsResponse?,
    val appRouter: PaymentRouter2,
    private val errorHandler: ErrorMapper,
    val webPaymentApiService: PaymentApi,
    val dradadexWrapper: PaymentApi6,
    loggerFactory: LoggerFactory
) : StateViewModel<TinkoffPayViewState>() {

    /**
     * The logger tag differs from the class name, so this class's log lines appear under that tag.
     */
    private val logger: TaggedLogger = loggerFactory.createLogger("TinkoffPayViewModel")

    override fun createInitialState() = TinkoffPayViewState(
        hasAnnouncements = announcements?.joinAnnouncementTexts().isNullOrBlank().not(),
        paymentInfoViewState = PaymentInfoViewState.create(paymentSummary),
        loaderViewState = ProgressState.Idle
    )

}
