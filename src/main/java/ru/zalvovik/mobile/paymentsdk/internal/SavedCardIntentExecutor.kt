package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.SavedCardMessages.Msg
import ru.zalvovik.mobile.paymentsdk.internal.SavedCardStore.Intent
import ru.zalvovik.mobile.paymentsdk.internal.SavedCardStore.Label
import ru.zalvovik.mobile.paymentsdk.internal.SavedCardStore.State
import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.SavedCardRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

/**
 * Handles the card-CVV focus intent by starting either a saved-card payment or an SMS-code
 * payment, chosen by the summary's card payment type.
 */
internal class SavedCardIntentExecutor(
    private val paymentId: String,
    private val initParams: CardsParams,
    private val smsCodeServiceApi: SendPaymentMessageApi,
    private val cardApiService: PaymentApi2,
    private val errorHandler: ErrorMapper,
    private val masterpassFingerprintProvider: NamedItem,
    private val dradadexWrapper: PaymentApi6,
    loggerFactory: LoggerFactory
) : ActionHandler2<Intent, State, Msg, Label> {

    private val logger: TaggedLogger = loggerFactory.createLogger("OnSavedCardProcessClickedIntentExecutor")

    /**
     * Every intent other than OnCardCvvFocused is ignored here.
     */
    override suspend fun handleIntent(intent: Intent, context: StoreExecutor<Intent, *, State, Msg, Label>) {
        when (intent) {
            is Intent.OnCardCvvFocused -> {
                logger.debug(message = ProcessClickedLogMessage)
                when (initParams.summary.cardPaymentType) {
                    CardPaymentType.SAVED_CARD -> context.processSavedCardPayment()
                    CardPaymentType.PAYMENT_SMS_CODE -> context.processSmsCodePayment()
                }
            }
            else -> Unit
        }
    }

    /**
     * Shows the progress view and disables system back for the whole request; both are restored
     * after the try block on success and on failure alike.
     */
    suspend fun StoreExecutor<Intent, *, State, Msg, Label>.processSavedCardPayment() {
        dispatchResult(Msg.ProcessViewVisibilityChanged(isVisible = true, text = R.string.cp_payment_processing_request))
        dispatchLabel(Label.SystemBackButtonEnableChanged(isEnabled = false))
        try {
            // Assumes the selected card is a CardItem.Card; any other card item throws
            // ClassCastException, which is logged and shown as an error dialog.
            val currentState = state()
            // The Masterpass fingerprint is sent only when the option is enabled
            val masterpassHash = if (initParams.options?.isMasterpassEnabled == true) masterpassFingerprintProvider.getLabel() else null
            cardApiService.payWithSavedCard(
                fingerprintMasterpass = masterpassHash,
                paymentId = paymentId,
                request = SavedCardRequest(
                    initParams.summary.bankId,
                    currentState.getCardNumber(),
                    (currentState.getCard() as CardItem.Card).pocket.id,
                    currentState.cvc,
                    null,
                    dradadexWrapper.fetchToken()
                )
            )
            dispatchLabel(Label.OpenActions(initParams.summary))
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops; the cleanup dispatches below are
            // then skipped.
            if (throwable is CancellationException) throw throwable
            logger.error(throwable, SavedCardPaymentErrorMessage)
            val errorModel = errorHandler.toErrorModel(throwable)
            dispatchLabel(Label.ShowBehaviorErrorDialog(errorModel))
        }
        dispatchResult(Msg.Idle)
        dispatchResult(Msg.ProcessViewVisibilityChanged(isVisible = false, text = R.string.cp_empty))
        dispatchLabel(Label.SystemBackButtonEnableChanged(isEnabled = true))
    }

    suspend fun StoreExecutor<Intent, *, State, Msg, Label>.processSmsCodePayment() {
        dispatchResult(Msg.LoadingChanged(isVisible = true, initParams = initParams))
        dispatchLabel(Label.SystemBackButtonEnableChanged(isEnabled = false))
        try {
            val result = smsCodeServiceApi.sendPaymentMessage(
                paymentId = paymentId,
                request = SendPaymentMessageRequest(state().getCardNumber())
            )
            // A null responseData throws here and is reported through the same error dialog path.
            val response: SendMessageResponse = result.responseData!!
            dispatchLabel(
                Label.OpenSmsCode(
                    bankId = initParams.summary.bankId,
                    mdOrder = state().getCardNumber()!!,
                    mobilePhone = initParams.summary.mobilePhone,
                    sendPaymentMessageResult = response,
                    summaryParams = initParams.summary
                )
            )
            // Loading is hidden here on success and again after the try block, so it is dispatched
            // twice.
            dispatchResult(Msg.LoadingChanged(isVisible = false, initParams = initParams))
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            logger.error(throwable, WithdrawFailureMessage)
            val errorModel = errorHandler.toErrorModel(throwable)
            dispatchLabel(Label.ShowBehaviorErrorDialog(errorModel))
        }
        dispatchResult(Msg.Idle)
        dispatchResult(Msg.LoadingChanged(isVisible = false, initParams = initParams))
        dispatchLabel(Label.SystemBackButtonEnableChanged(isEnabled = true))
    }

    /**
     * Reads the number from the selected card's pocket; it throws if the selected item is not a
     * CardItem.Card.
     */
    fun State.getCardNumber(): String? {
        return (this.getCard() as CardItem.Card).pocket.number
    }
}
