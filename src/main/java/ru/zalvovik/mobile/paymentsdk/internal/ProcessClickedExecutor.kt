package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.NewCardRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class ProcessClickedExecutor(
    val paymentId: String,
    val cardApiService: PaymentApi,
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
                executor.dispatchResult(
                    CardInputActionResult.ProcessViewVisibilityChanged(
                        true,
                        R.string.cp_payment_processing_request
                    )
                )
                // Back stays disabled while the request runs so the user cannot leave mid-payment.
                executor.dispatchLabel(CheckoutLabel.SystemBackButtonEnableChanged(false))

                try {
                    val state = executor.stateProvider.invoke()
                    // PAY submits the card itself; PAY_SMS only requests a code and hands the card
                    // data to the SMS screen.
                    when (initParams.summary.actionType) {
                        PaymentActionType.PAY -> {
                            addNewCard(state, executor)
                        }
                        PaymentActionType.PAY_SMS -> {
                            sendPaymentMessage(executor, state)
                        }
                    }
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine stops; every other failure becomes
                    // an error dialog instead of escaping.
                    if (e is CancellationException) throw e
                    logger.log(e) { "Failed to handle click on Process button" }
                    executor.dispatchLabel(
                        CheckoutLabel.ShowBehaviorErrorDialog(
                            errorHandler.mapErrorDefault(e)
                        )
                    )
                }
                // These run after both success and handled failure, so the progress view is hidden
                // and system back is re-enabled either way.
                executor.dispatchResult(CardInputActionResult.NoOpAction)
                executor.dispatchResult(CardInputActionResult.ProcessViewVisibilityChanged(false, R.string.cp_empty))
                executor.dispatchLabel(CheckoutLabel.SystemBackButtonEnableChanged(true))
            }
        }
    }

    private suspend fun addNewCard(
        state: State,
        executor: StoreExecutor<CardInputIntent, *, State, CardInputActionResult, CheckoutLabel>
    ) {
        val channel = initParams.summary.channel
        val number = state.number
        val cvv = state.cvv
        val cardHolderName = state.cardHolderName.blankToNull()
        // toInt throws on a non-numeric month or year; the catch turns that into the error dialog.
        val expirationDateMonth = state.month.toInt()
        val expirationDateYear = state.year.toInt()
        val newCard = state.newCard

        // The token is fetched before the request is built because it travels inside
        // NewCardRequest.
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
        cardApiService.payWithNewCard(paymentId, request)
        // Actions open only after payWithNewCard returns; a thrown error skips this label.
        executor.dispatchLabel(CheckoutLabel.OpenActions(initParams.summary))
    }

    private suspend fun sendPaymentMessage(
        executor: StoreExecutor<CardInputIntent, *, State, CardInputActionResult, CheckoutLabel>,
        state: State
    ) {
        val responseBody = smsCodeServiceApi.sendPaymentMessage(
            paymentId,
            SendPaymentMessageRequest(null, null)
        )
        // A missing responseData throws here and is reported through the error dialog like other
        // failures.
        val response = responseBody.responseData!!
        val summary = initParams.summary
        val channel = summary.channel
        val number = state.number
        // CVV and expiry are passed as null when the state says they are not required, so their
        // fields are never parsed then.
        val cvv = if (state.isCvvRequired) state.cvv else null
        val cardHolderName = state.cardHolderName.blankToNull()
        val expirationDateMonth = if (state.isExpirationDateRequired) state.month.toInt() else null
        val expirationDateYear = if (state.isExpirationDateRequired) state.year.toInt() else null
        executor.dispatchLabel(
            CheckoutLabel.OpenSmsCode(
                channel,
                number,
                cvv,
                cardHolderName,
                expirationDateMonth,
                expirationDateYear,
                summary.phone,
                response,
                summary
            )
        )
    }
}
