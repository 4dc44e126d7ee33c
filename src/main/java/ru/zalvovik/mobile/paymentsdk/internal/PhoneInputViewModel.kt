/*
 * Drives the phone-entry screen for a mobile withdrawal through the selected purchase channel. On
 * construction it starts loading fees for that channel from the withdrawal repository. On success,
 * payment info is rebuilt with the fees and the loader stops. On failure, the error is logged and
 * a retry screen is shown. Back and announcement clicks go straight to the router.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * ViewModel экрана ввода номера телефона для вывода средств
 */
internal class PhoneInputViewModel(
    val paymentId: String,
    val selectedPurchaseChannel: PurchaseChannel,
    val paymentSummary: PaymentSummary,
    private val announcementsResponse: AnnouncementsResponse?,
    val mobileWithdrawalRepository: MobileWithdrawalRepository,
    val appRouter: PaymentRouter2,
    val phoneValidator: PhoneValidator,
    val errorHandler: ErrorMapper,
    val smsCodeServiceApi: SendPaymentMessageApi,
    loggerFactory: LoggerFactory,
) : StateViewModel<PhoneInputViewState>() {

    /**
     * Declared above init so it is initialized before loadFees runs, since the exception handler
     * may use it as soon as the coroutine fails.
     */
    val logger = loggerFactory.createLogger("PhoneInputViewModel")

    init {
        loadFees()
    }

    /**
     * The loader starts as Loading to match the fetch started in init. A null response or blank
     * joined texts gives hasAnnouncements false. A missing icon URL becomes an empty string.
     */
    override fun createInitialState(): PhoneInputViewState = PhoneInputViewState(
        paymentInfoViewState = PaymentInfoViewState.create(paymentSummary),
        hasAnnouncements = !announcementsResponse?.joinAnnouncementTexts().isNullOrBlank(),
        phoneNumber = "",
        operatorIconUrl = selectedPurchaseChannel.iconUrl.orEmpty(),
        isMainButtonEnabled = false,
        showRetryScreen = false,
        loaderViewState = ProgressState.Loading.createEmpty(),
    )

    fun loadFees() {
        // Clears the retry flag and shows the loader, so the same method can be called again from
        // the retry screen.
        updateState {
            it.copy(
                showRetryScreen = false,
                loaderViewState = ProgressState.Loading.createEmpty(),
            )
        }
        // Any throwable from getFees ends up here: the retry screen is shown and the loader stops,
        // while payment info keeps its fee-less value.
        val loadCommissionExHandler = CoroutineExceptionHandler { _, throwable ->
            logger.log(throwable) { "Couldn't load commission" }
            updateState {
                it.copy(
                    showRetryScreen = true,
                    loaderViewState = ProgressState.Idle,
                )
            }
        }

        viewModelScope.launch(loadCommissionExHandler) {
            val commission = mobileWithdrawalRepository.getFees(selectedPurchaseChannel.channel)
            // Payment info is rebuilt from the same summary, now with the fetched fees.
            updateState {
                it.copy(
                    paymentInfoViewState = PaymentInfoViewState.create(
                        paymentSummary = paymentSummary,
                        feesResponse = commission,
                    ),
                    loaderViewState = ProgressState.Idle,
                )
            }
        }
    }

    fun onBackClick() {
        logger.log(log = OnBackClickName)
        appRouter.back()
    }

    fun onAnnouncementClick() = appRouter.openAnnouncements(logger, announcementsResponse)
}
