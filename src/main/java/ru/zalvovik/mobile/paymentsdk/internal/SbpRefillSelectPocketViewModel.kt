/*
 * Holds the state of the screen where a pocket is chosen for an SBP refill and turns clicks into
 * router calls or a payment start. The initial state is built once from the constructor's pockets,
 * payment summary and announcements. Proceeding shows the loader and runs StartPocketCoroutine in
 * viewModelScope; only the latest job is kept.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

/**
 * Index of the pocket that starts out checked.
 */
private const val DEFAULT_INDEX = 0

internal class SbpRefillSelectPocketViewModel(
    val paymentId: String,
    private val pockets: List<Pocket>,
    val paymentSummary: PaymentSummary,
    val announcements: AnnouncementsResponse?,
    val appRouter: PaymentRouter2,
    val webPaymentApiService: PaymentApi,
    val errorHandler: ErrorMapper,
    val dradadexWrapper: DradadexWrapper,
    private val dispatchersProvider: DispatcherProvider,
    loggerFactory: LoggerFactory,
) : StateViewModel<SbpRefillSelectPocketViewState>() {

    val logger = loggerFactory.createLogger("SbpRefillSelectPocketViewModel")

    private var job: Job? = null

    override fun createInitialState(): SbpRefillSelectPocketViewState {
        val paymentInfoViewState = PaymentInfoViewState.create(paymentSummary)

        // Only the item at DEFAULT_INDEX is checked, so the first pocket is preselected; an empty
        // list yields no items and nothing is checked.
        val items = pockets.mapIndexed { index, pocket ->
            SbpRefillPocketItem(
                pocket = pocket,
                isChecked = (index == DEFAULT_INDEX),
            )
        }

        val loaderViewState = ProgressState.Idle

        // Null announcements become "" through orEmpty, which is blank, so the menu flag is false;
        // any non-blank joined text makes it true.
        val hasAnnouncements = !announcements?.joinAnnouncementTexts().orEmpty().isBlank()

        val paymentExpiresAt = paymentSummary.expiresAt

        return SbpRefillSelectPocketViewState(
            paymentInfoViewState = paymentInfoViewState,
            pockets = items,
            loaderViewState = loaderViewState,
            hasAnnouncements = hasAnnouncements,
            paymentExpiresAt = paymentExpiresAt,
        )
    }

    fun onBackClick() {
        logger.log(log = OnBackClickLabel)
        appRouter.back()
    }

    fun onAnnouncementsClick() = appRouter.openAnnouncements(logger, announcements)

    /**
     * The payment info's icon opens the payment details (the legal info screen).
     */
    fun onPaymentInfoClick() {
        logger.logDebug { "onPaymentInfoClick" }
        ActionHelper.dispatchAction(appRouter)
    }

    /**
     * Shows the loader and starts the payment from the checked pocket (StartPocketCoroutine resets
     * the loader when it ends); a failure opens the error dialog. A new click replaces a start
     * still running.
     */
    fun onProceedClick() {
        logger.logDebug(log = OnProceedClickLabel)
        updateState(ResetStateMapper)
        job?.cancel()
        // Exceptions from the launched start go to CoroutineErrorHandler2, which receives this
        // view model.
        job = viewModelScope.launch(CoroutineErrorHandler2(CoroutineExceptionHandler.Key, this)) {
            StartPocketCoroutine(this@SbpRefillSelectPocketViewModel)()
        }
    }
}
