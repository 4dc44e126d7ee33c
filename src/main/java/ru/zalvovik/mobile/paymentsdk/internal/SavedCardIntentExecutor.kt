/*
 * Runs the process-button step of the saved-cards store. handle picks one of two flows by the
 * summary's payment method, and each flow reports progress through dispatchResult messages and
 * dispatchLabel labels. Both flows share one shape. They first show a busy state and disable the
 * system back button, then make one API call inside try. Any failure other than cancellation
 * becomes an error dialog through errorHandler. Finally they reset to Idle, clear the busy state
 * and re-enable back.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardsStore2.Action2 as Msg
import ru.zalvovik.mobile.paymentsdk.internal.SavedCardsStore.RemoveCardEvent as Intent
import ru.zalvovik.mobile.paymentsdk.internal.SavedCardsStore.SavedCardsLabel as Label
import ru.zalvovik.mobile.paymentsdk.internal.SavedCardsStore.State
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.SavedCardRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

/**
 * Handles the process click intent by starting either a saved-card payment or an SMS-code
 * payment, chosen by the summary's payment method: a refill pays with the saved card, a
 * withdrawal asks for the SMS code.
 */
internal class SavedCardIntentExecutor(
    private val paymentId: String,
    private val initParams: CardsParams,
    private val smsCodeServiceApi: SendPaymentMessageApi,
    private val cardApiService: PaymentApi2,
    private val errorHandler: ErrorMapper,
    private val masterpassFingerprintProvider: NamedItem,
    private val dradadexWrapper: DradadexWrapper,
    loggerFactory: LoggerFactory
) : ActionHandler2<Intent, State, Msg, Label> {

    /**
     * Tag shared by every log line from both payment flows.
     */
    private val logger: TaggedLogger = loggerFactory.createLogger("OnSavedCardProcessClickedIntentExecutor")

    /**
     * Every intent other than OnProcessClicked is ignored here.
     */
    override suspend fun handle(intent: Intent, context: StoreExecutor<in Intent, *, State, Msg, Label>) {
        when (intent) {
            is Intent.OnProcessClicked -> {
                logger.logDebug { "user clicked on process button" }
                // Each flow is called directly, so handle suspends until its request and all of
                // its cleanup dispatches have finished.
                when (initParams.summary.paymentMethod) {
                    PaymentMethodResponse.REFILL -> context.processSavedCardPayment()
                    PaymentMethodResponse.WITHDRAW -> context.processSmsCodePayment()
                }
            }
            else -> Unit
        }
    }

    /**
     * Refill flow. On success it emits OpenActions with the summary, and on a handled failure it
     * emits an error dialog. Both paths then run the reset after the try block.
     */
    suspend fun StoreExecutor<in Intent, *, State, Msg, Label>.processSavedCardPayment() {
        // The reset after the try block hides this indicator again and sets its title to cp_empty.
        dispatchResult(Msg.ProcessViewVisibilityChanged(isProcessViewVisible = true, processViewTitle = R.string.cp_payment_processing_request))
        // Keeps the system back button from leaving the screen while the request is pending.
        dispatchLabel(Label.SystemBackButtonEnableChanged(isEnable = false))
        try {
            // Assumes the selected card is a CardListItem.Card; any other card item throws
            // ClassCastException, which is logged and shown as an error dialog.
            val currentState = stateProvider()
            // The Masterpass fingerprint is sent only when the option is enabled
            val masterpassHash = if (initParams.options?.isMasterpassEnabled == true) masterpassFingerprintProvider.getLabel() else null
            // The body carries the channel, the pocket code, the card's Masterpass token, the CVV
            // held in state, a null field and a token from dradadexWrapper. A throw from
            // fetchToken is caught the same way as an API failure.
            cardApiService.payWithSavedCard(
                masterpassFingerprint = masterpassHash,
                paymentId = paymentId,
                body = SavedCardRequest(
                    initParams.summary.channel,
                    currentState.getCardNumber(),
                    (currentState.selectedCardItem() as CardListItem.Card).pocket.masterpassToken,
                    currentState.existedCardCvv,
                    null,
                    dradadexWrapper.fetchToken()
                )
            )
            // Reached only when payWithSavedCard returns without throwing. Its result is not
            // inspected.
            dispatchLabel(Label.OpenActions(initParams.summary))
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops, which means the reset steps after
            // the try block do not run.
            if (throwable is CancellationException) throw throwable
            logger.logError(throwable, SavedCardPaymentErrorMessage)
            val errorModel = errorHandler.toErrorModel(throwable)
            dispatchLabel(Label.ShowBehaviorErrorDialog(errorModel))
        }
        // Runs after success and after a handled failure alike. It undoes the busy state set by
        // the first two dispatches.
        dispatchResult(Msg.Idle)
        dispatchResult(Msg.ProcessViewVisibilityChanged(isProcessViewVisible = false, processViewTitle = R.string.cp_empty))
        dispatchLabel(Label.SystemBackButtonEnableChanged(isEnable = true))
    }

    /**
     * Withdrawal flow. It requests an SMS code for the payment, then opens the SMS-code screen
     * with the server's response.
     */
    suspend fun StoreExecutor<in Intent, *, State, Msg, Label>.processSmsCodePayment() {
        // This flow uses the loading flag rather than the process view, so the screen shows a
        // different busy state from the refill flow.
        dispatchResult(Msg.LoadingChanged(loading = true, initParams = initParams))
        dispatchLabel(Label.SystemBackButtonEnableChanged(isEnable = false))
        try {
            val result = smsCodeServiceApi.sendPaymentMessage(
                paymentIdPath = paymentId,
                sendPaymentMessageRequest = SendPaymentMessageRequest(stateProvider().getCardNumber())
            )
            // A null responseData throws NullPointerException here, and the catch turns it into an
            // error dialog.
            val response: SendMessageResponse = result.responseData!!
            dispatchLabel(
                Label.OpenSmsCode(
                    channel = initParams.summary.channel,
                    pocketCode = stateProvider().getCardNumber()!!,
                    phone = initParams.summary.phone.orEmpty(),
                    sendMessageResponse = response,
                    paymentSummary = initParams.summary
                )
            )
            dispatchResult(Msg.LoadingChanged(loading = false, initParams = initParams))
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            logger.logError(throwable, WithdrawFailureMessage)
            val errorModel = errorHandler.toErrorModel(throwable)
            dispatchLabel(Label.ShowBehaviorErrorDialog(errorModel))
        }
        // The same reset as in the refill flow, except that it clears loading instead of the
        // process view.
        dispatchResult(Msg.Idle)
        dispatchResult(Msg.LoadingChanged(loading = false, initParams = initParams))
        dispatchLabel(Label.SystemBackButtonEnableChanged(isEnable = true))
    }

    /**
     * Reads the pocket code of the selected card; it throws if the selected item is not a
     * CardListItem.Card.
     */
    fun State.getCardNumber(): String? {
        return (this.selectedCardItem() as CardListItem.Card).pocket.pocketCode
    }
}
