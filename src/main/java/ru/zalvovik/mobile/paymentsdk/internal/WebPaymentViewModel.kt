/*
 * Holds the view state of a web payment screen. It builds the first state from the summary and the
 * announcements. It runs the payment start through StartPocketFlow, and on failure it opens an
 * error dialog and updates the state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class WebPaymentViewModel(
    val paymentId: String,
    val paymentSummary: PaymentSummary,
    val announcements: AnnouncementsResponse?,
    val appRouter: PaymentRouter2,
    val errorHandler: ErrorMapper,
    val webPaymentApiService: PaymentApi,
    val dradadexWrapper: PaymentApi6,
    loggerFactory: LoggerFactory
) : StateViewModel<TinkoffPayViewState>() {

    val logger: TaggedLogger = loggerFactory.createLogger("TinkoffPayViewModel")

    /**
     * For example, null announcements give isNullOrBlank true, so hasAnnouncements is false. The
     * loader starts as Idle.
     */
    override fun createInitialState() = TinkoffPayViewState(
        hasAnnouncements = announcements?.joinAnnouncementTexts().isNullOrBlank().not(),
        paymentInfoViewState = PaymentInfoViewState.create(paymentSummary),
        loaderViewState = ProgressState.Idle
    )

    /**
     * Starts the pocket payment and opens the payment's actions (StartPocketFlow).
     */
    suspend fun startPayment() {
        // StartPocketFlow gets this whole view model, with its public router, services and logger.
        StartPocketFlow(this).run()
    }

    /**
     * A failed start shows the error dialog without leaving the SDK and hides the loader.
     */
    fun onError(throwable: Throwable) {
        // The throwable is mapped with false as the second argument, and the resulting model opens
        // as a dialog through appRouter.
        appRouter.openScreen(ErrorDialogData(errorHandler.toErrorModel(throwable, false)))
        updateState(ResetFilterTransform)
    }
}
