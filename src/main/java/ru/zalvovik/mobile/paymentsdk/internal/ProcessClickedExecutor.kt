/*
 * Handles a click on the Process button on the card input screen. It shows a progress view and
 * disables the system back button for the whole request. It then branches on the payment summary's
 * method. A refill posts the new card and opens the actions screen. A withdrawal requests an SMS
 * code and hands the card fields to the SMS screen. Any failure except cancellation is logged and
 * shown as an error dialog. After success or a handled failure, the progress view is hidden and
 * back is enabled again.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CardInputIntent
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CheckoutLabel
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.State
import ru.zalvovik.mobile.paymentsdk.internal.CardsStoreFactory.CardInputActionResult
import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.NewCardRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class ProcessClickedExecutor(
    val paymentId: String,
    val cardApiService: PaymentApi2,
    val smsCodeServiceApi: SendPaymentMessageApi,
    val initParams: CardsParams,
    val errorHandler: ErrorMapper,
    val dradadexWrapper: DradadexWrapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<CardInputIntent, State, CardInputActionResult, CheckoutLabel> {

    private val logger: TaggedLogger = loggerFactory.createLogger("OnProcessClickedIntentExecutor")

    override suspend fun handle(
        intent: CardInputIntent,
        executor: StoreExecutor<in CardInputIntent, *, State, CardInputActionResult, CheckoutLabel>
    ) {
        when (intent) {
            is CardInputIntent.OnProcessClicked -> {
                // Progress and the disabled back button go up before any network call, so the user
                // cannot leave while a request is in flight.
                executor.dispatchResult(
                    CardInputActionResult.ProcessViewVisibilityChanged(
                        true,
                        R.string.cp_payment_processing_request
                    )
                )
                executor.dispatchLabel(CheckoutLabel.SystemBackButtonEnableChanged(false))

                try {
                    val state = executor.stateProvider.invoke()
                    // A refill submits the card itself; a withdrawal only requests a code and hands
                    // the card data to the SMS screen.
                    when (initParams.summary.paymentMethod) {
                        PaymentMethodResponse.REFILL -> {
                            addNewCard(state, executor)
                        }
                        PaymentMethodResponse.WITHDRAW -> {
                            sendPaymentMessage(executor, state)
                        }
                    }
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine stops and no error dialog appears.
                    // In that case the reset steps below are skipped, because they are not in a
                    // finally block.
                    if (e is CancellationException) throw e
                    logger.log(e) { "Failed to handle click on Process button" }
                    executor.dispatchLabel(
                        CheckoutLabel.ShowBehaviorErrorDialog(
                            errorHandler.toErrorModel(e)
                        )
                    )
                }
                // These steps run after a successful branch and after a caught error alike, and
                // they undo the progress view and back-button lock set above.
                executor.dispatchResult(CardInputActionResult.Idle)
                executor.dispatchResult(CardInputActionResult.ProcessViewVisibilityChanged(false, R.string.cp_empty))
                executor.dispatchLabel(CheckoutLabel.SystemBackButtonEnableChanged(true))
            }
            else -> Unit
        }
    }

    private suspend fun addNewCard(
        state: State,
        executor: StoreExecutor<in CardInputIntent, *, State, CardInputActionResult, CheckoutLabel>
    ) {
        val channel = initParams.summary.channel
        val number = state.cardNumber
        val cvv = state.cvv
        val cardHolderName = state.holder.blankToNull()
        // toInt throws on non-numeric text, for example an empty month. The catch in handle turns
        // that into an error dialog. A month of "07" becomes 7.
        val expirationDateMonth = state.expiryMonth.toInt()
        val expirationDateYear = state.expiryYear.toInt()
        val newCard = state.isSaveCardChecked

        // A fresh token is fetched for each submission and sent with the card request.
        val dradadexTid = dradadexWrapper.fetchToken()
        val request = NewCardRequest(
            channel,
            number,
            cvv,
            cardHolderName,
            expirationDateMonth,
            expirationDateYear,
            newCard,
            dradadexTid,
            null
        )
        // The actions label is dispatched only if this call returns without throwing, so a failed
        // payment never opens the actions screen.
        cardApiService.payWithNewCard(paymentId, request)
        executor.dispatchLabel(CheckoutLabel.OpenActions(initParams.summary))
    }

    private suspend fun sendPaymentMessage(
        executor: StoreExecutor<in CardInputIntent, *, State, CardInputActionResult, CheckoutLabel>,
        state: State
    ) {
        val responseBody = smsCodeServiceApi.sendPaymentMessage(
            paymentId,
            SendPaymentMessageRequest(null, null)
        )
        // A missing responseData throws here, which handle reports as an error dialog, and the SMS
        // screen is not opened.
        val response = responseBody.responseData!!
        val summary = initParams.summary
        val channel = summary.channel
        val number = state.cardNumber
        // The CVV and expiry are passed only when the state marks them as required. Otherwise they
        // are null, and a non-numeric expiry cannot fail parsing.
        val cvv = if (state.isCvvRequired) state.cvv else null
        val cardHolderName = state.holder.blankToNull()
        val expirationDateMonth = if (state.isExpirationDateRequired) state.expiryMonth.toInt() else null
        val expirationDateYear = if (state.isExpirationDateRequired) state.expiryYear.toInt() else null
        // A missing phone is passed as an empty string.
        executor.dispatchLabel(
            CheckoutLabel.OpenSmsCode(
                channel,
                number,
                cvv,
                cardHolderName,
                expirationDateMonth,
                expirationDateYear,
                summary.phone.orEmpty(),
                response,
                summary
            )
        )
    }
}
