/*
 * Holds the Google Pay payment screen state, which is built once from the payment summary and
 * announcements. It also exposes a flow of Google Pay payment-data tasks alongside the router,
 * client and logger it is given.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class GooglePayViewModel(
    val appRouter: PaymentRouter2,
    val announcements: AnnouncementsResponse?,
    val paymentSummary: PaymentSummary,
    val paymentsClient: PaymentsClient,
    loggerFactory: LoggerFactory,
) : StateViewModel<PaymentInfoState>() {

    val logger = loggerFactory.createLogger("GooglePayViewModel")

    /**
     * One extra buffer slot with DROP_OLDEST means emitters never suspend; if the collector lags,
     * only the newest pending task is kept.
     */
    val eventFlow = MutableSharedFlow<Task<PaymentData>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun createInitialState(): PaymentInfoState {
        // Wallet saving is enabled only when announcements exist and their joined text is not
        // blank; null announcements give false.
        return PaymentInfoState(
            titleResId = R.string.cp_title_payment,
            saveWalletEnabled = !announcements?.joinAnnouncementTexts().isNullOrBlank(),
            paymentInfoViewState = PaymentInfoViewState.create(paymentSummary),
            isCompleted = false,
        )
    }


}
