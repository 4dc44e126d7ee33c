/*
 * Executor for the SMS code screen that handles resend and back clicks and runs the resend
 * countdown. A resend click requests a new SMS, starts the timer with the seconds the server
 * returns and clears the typed code. Any failure is logged and sent as an error dialog label.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import ru.zalvovik.mobile.paymentsdk.internal.SmsCodeComponent.Result
import ru.zalvovik.mobile.paymentsdk.internal.SmsCodeStore.Action
import ru.zalvovik.mobile.paymentsdk.internal.SmsCodeStore.Intent
import ru.zalvovik.mobile.paymentsdk.internal.SmsCodeStore.Label
import ru.zalvovik.mobile.paymentsdk.internal.SmsCodeStore.State
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class ResendSmsEffectHandler(
    private val deps: SmsCodeExecutorsFactory,
    dispatchersProvider: DispatcherProvider,
    actionHandlers: Set<ActionHandler2<Intent, State, Result, Label>>,
    logger: TaggedLogger
) : StoreExecutor<Intent, Action, State, Result, Label>(dispatchersProvider, actionHandlers, logger = logger) {

    /**
     * Intents other than resend and back fall to else and do nothing. runCatching wraps the whole
     * resend, so a network error, a null responseData or a failed cast all reach onFailure.
     */
    override suspend fun onUnhandledIntent(intent: Intent, state: () -> State) {
        when (intent) {
            is Intent.ResendClick -> runCatching {
                // Every withdrawal case except mobile is cast to PaymentDestination; an operation
                // added there without that type fails the cast and lands in onFailure.
                val operation = deps.smsCodeParams.case
                // Sign-up and password recovery resend through the registration API. Withdrawals
                // and transfers use the payment message endpoint: destination cases send a pocket
                // code, and mobile withdrawal sends a channel.
                val remainingSeconds = when (operation) {
                    is PaymentOperation.SignUp,
                    is PaymentOperation.PasswordRecovery -> deps.registrationApiService.sendMessage(deps.paymentId)
                    is PaymentOperation.BankAccountWithdraw,
                    is PaymentOperation.SavedCardWithdraw,
                    is PaymentOperation.SbpWithdraw,
                    is PaymentOperation.NewCardWithdraw,
                    is PaymentOperation.SbpTransfer,
                    is PaymentOperation.WebWalletsWithdraw -> deps.smsCodeServiceApi.sendPaymentMessage(
                        paymentIdPath = deps.paymentId,
                        sendPaymentMessageRequest = SendPaymentMessageRequest(
                            pocketCode = (operation as PaymentOperation.PaymentDestination).destination(),
                            channel = null
                        )
                    )
                    is PaymentOperation.MobileWithdrawal -> deps.smsCodeServiceApi.sendPaymentMessage(
                        paymentIdPath = deps.paymentId,
                        sendPaymentMessageRequest = SendPaymentMessageRequest(
                            pocketCode = null,
                            channel = operation.channel
                        )
                    )
                }.responseData!!.remainingSeconds
                // handleAction starts the timer in the store's scope, so the code input is cleared
                // as the countdown starts.
                handleAction(Action.StartTimer(remainingSeconds))
                // clear code input when timer starts
                dispatchResult(Result.SmsCodeChanged(smsCode = "", loading = false))
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Cancellation is rethrown just above, so a cancelled coroutine stops without a
                // dialog. Every other failure is logged and mapped to an error model for the
                // label.
                deps.logger.log(throwable) { "Failed to handle click on Resend SMS button" }
                deps.errorHandler.toErrorModel(throwable)
                    .also { dispatchLabel(Label.ShowBehaviorErrorDialog(it)) }
            }
            is Intent.BackClick -> dispatchLabel(Label.CloseScreen)
            else -> Unit
        }
    }

    override suspend fun onUnhandledAction(action: Action, state: () -> State) = when (action) {
        is Action.StartTimer -> {
            var remainingSeconds = action.remainingSeconds
            // A negative start value dispatches nothing.
            while (remainingSeconds >= 0) {
                // The post-decrement sends the current value before lowering it: starting at 3,
                // results are 3, 2, 1 and 0, each followed by a one-second delay.
                dispatchResult(Result.SmsTimerChanged(seconds = remainingSeconds--))
                delay(TimeUnit.SECONDS.toMillis(1))
            }
        }
        else -> Unit
    }
}
