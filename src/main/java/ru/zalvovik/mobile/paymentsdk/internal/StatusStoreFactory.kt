package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.sbptransfer.paymentdetails.data.SbpPaymentDetails

/**
 * Dependencies of the status screen's store; builds its first state from the status parameters:
 * the texts, the SBP details and the buttons that each outcome shows.
 */
internal class StatusStoreFactory(
    val paymentId: String,
    val storeFactory: StoreFactory,
    timerSource: DispatcherProvider,
    dependencies: StatusParams,
    paymentDataSource: Lazy<PaymentSummaryFlowSource>,
    externalScope: PaymentCoroutineScope,
    configProvider: PaymentApi,
    private val resourceRepository: PhoneMaskFormatter,
    private val context: Context,
    loggerFactory: LoggerFactory,
) {

    val initParams: StatusParams = dependencies

    val dispatchers: DispatcherProvider = timerSource

    val lifecycleScope: PaymentCoroutineScope = externalScope

    val webPaymentApi: PaymentApi = configProvider

    private val paymentActionsLazy = paymentDataSource

    /**
     * The actions of the payment are observed only for a restarted payment, so the interactor is
     * built on first access.
     */
    val paymentActions: PaymentSummaryFlowSource
        get() = paymentActionsLazy.value

    private val logger = loggerFactory.createLogger("StatusStoreFactory")

    val statusStoreProvider = {
        PaymentSummaryExecutor(
            feature = this,
            dispatchers = dispatchers,
            logger = logger
        )
    }

    /**
     * The primary button takes the action of the outcome; the payment details, when the summary is
     * known, take the secondary button, or the tertiary one where the outcome has a secondary
     * button of its own.
     */
    fun createUiModel(): SummaryStore.State {
        val params = initParams
        val mainButtonText: Int
        val mainButtonAction: SdkAction
        var ownButton: StatusButtonState? = null
        when (val statusCase = params.statusCase) {
            NavCommand.Completed -> {
                mainButtonText = R.string.cp_ok
                mainButtonAction = SdkAction.ExitSdk(ZalvovikPaymentSdkContract.Result.SUCCESS)
            }
            NavCommand.Cancelled -> {
                mainButtonText = R.string.cp_close
                mainButtonAction = SdkAction.ExitSdk(ZalvovikPaymentSdkContract.Result.CANCELLED)
            }
            NavCommand.Dismissed -> {
                mainButtonText = R.string.cp_close
                mainButtonAction = SdkAction.Dismiss
            }
            NavCommand.Restarted -> {
                mainButtonText = R.string.cp_ok
                mainButtonAction = SdkAction.ExitSdk(
                    ZalvovikPaymentSdkContract.Result.WAIT_FOR_MERCHANT_CONFIRMATION
                )
            }
            NavCommand.Retry -> {
                mainButtonText = R.string.cp_retry
                mainButtonAction = SdkAction.RepeatPayment(restartPayment = false)
                ownButton = button(
                    R.string.cp_close,
                    SdkAction.ExitSdk(ZalvovikPaymentSdkContract.Result.FAILED)
                )
            }
            is NavCommand.Fail -> {
                mainButtonText = R.string.cp_ok
                mainButtonAction = SdkAction.ExitSdk(ZalvovikPaymentSdkContract.Result.FAILED)
            }
            is NavCommand.FailWithRepeat -> {
                mainButtonText = R.string.cp_ok
                mainButtonAction = SdkAction.ExitSdk(ZalvovikPaymentSdkContract.Result.FAILED)
                ownButton = button(
                    R.string.cp_repeat_button_text,
                    SdkAction.RepeatPayment(restartPayment = true)
                )
            }
            is NavCommand.OpenAlfaClick -> {
                mainButtonText = R.string.cp_ok
                mainButtonAction = SdkAction.OpenAlfaClick(statusCase.url)
            }
            is NavCommand.OpenSignInAfterPasswordRecovery -> {
                mainButtonText = R.string.cp_to_sign_in
                mainButtonAction = SdkAction.OpenSignIn(statusCase.phone, statusCase.paymentSummary)
            }
        }
        val detailsButton = params.paymentSummary?.let {
            button(R.string.cp_status_payment_details, SdkAction.OpenLegalInfo(legalInfoCase(params)))
        }
        return SummaryStore.State(
            icon = params.icon,
            title = params.title,
            message1 = params.message,
            message2 = params.additionalMessage,
            sbpPaymentDetails = params.sbpPaymentDetails?.let(::detailsState),
            mainButtonText = mainButtonText,
            mainButtonAction = mainButtonAction,
            secondaryButtonState = ownButton ?: detailsButton,
            tertiaryButtonState = if (ownButton != null) detailsButton else null,
            showSbpIcon = params.sbpPaymentDetails != null || params.paymentSummary?.isSbpStyle == true
        )
    }

    private fun button(text: Int, action: SdkAction) = StatusButtonState(
        text = TextSource.ResText(text),
        textColor = R.color.cp_color_accent,
        action = action
    )

    /**
     * The payment details show the outcome's title as the operation status; an SBP transfer keeps
     * its message.
     */
    private fun legalInfoCase(params: StatusParams): PaymentStatus {
        val status = params.title.resolveText(context.resources)
        return when (val transferMessage = params.transferMessage) {
            null -> PaymentStatus.Simple(status)
            else -> PaymentStatus.SbpC2c(status, transferMessage)
        }
    }

    private fun detailsState(details: SbpPaymentDetails) = SbpPaymentDetailsState(
        amount = details.amount?.let { Amount(it).formatMoney() }.orEmpty(),
        customerFeeAmount = details.customerFeesAmount?.let { Amount(it).formatMoney() }.orEmpty(),
        recipientPhone = details.sbpAccountNumber?.let(resourceRepository::maskPhone).orEmpty(),
        recipientName = details.pam.orEmpty(),
        recipientBankName = details.externalBankName.orEmpty()
    )
}
