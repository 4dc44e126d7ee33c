/*
 * Reacts to SMS code edits by publishing the code and whether it is complete, and submits it once
 * it reaches four characters. On submission it sends the code to the handler that matches the
 * operation kind in the init params. The system back button is disabled during submission and
 * re-enabled afterwards. Failures other than cancellation are logged, shown as an error dialog,
 * and the entered code is cleared. Loading is reset to false whether the submission succeeds or
 * fails.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.SmsCodeStore.Intent
import ru.zalvovik.mobile.paymentsdk.internal.SmsCodeStore.Label
import ru.zalvovik.mobile.paymentsdk.internal.SmsCodeStore.State

/**
 * Обработчик изменения кода из смс.
 */
internal class OnSmsCodeChangedIntentExecutor(
    private val initParams: SmsCodeParams,
    private val signUpSmsHandler: RegistrationUseCase,
    private val savedCardSmsHandler: SavedCardPaymentExecutor,
    private val newCardWithdrawSmsHandler: NewCardUseCase,
    private val bankAccountSmsHandler: BankAccountSmsHandler,
    private val webWalletSmsHandler: WebPaymentStarter,
    private val sbpSmsHandler: PaymentWebStarter,
    private val mobileWithdrawalSmsHandler: WebPaymentStarter2,
    private val sbpTransferSmsHandler: PaymentCompletionInteractor,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<Intent, State, SmsCodeComponent.Result, Label> {

    private val logger = loggerFactory.createLogger(tag = "OnSmsCodeChangedIntentExecutor")

    override suspend fun handle(intent: Intent, executor: StoreExecutor<in Intent, *, State, SmsCodeComponent.Result, Label>) {
        // Other intents return at once, so this handler can receive every store intent.
        if (intent !is Intent.OnSmsCodeChanged) return
        val code = intent.smsCode
        // Код считается введённым полностью при длине 4 символа
        val canClick = code.length == 4
        // This is sent on every edit, even an incomplete one, so the state matches the field; for
        // example "12" gives canClick false and the method returns next.
        executor.dispatchResult(SmsCodeComponent.Result.SmsCodeChanged(code, canClick))
        if (!canClick) return

        // This stops the user leaving during submission. Because runCatching absorbs every
        // non-cancellation error, the re-enable at the end runs on both success and failure.
        executor.dispatchLabel(Label.SystemBackButtonEnableChanged(isEnable = false))
        runCatching {
            // Each branch passes the code, the operation and the executor to its handler.
            // PasswordRecovery makes no call here and only emits a label that opens the
            // new-password screen with the phone and code.
            when (val operation = initParams.case) {
                is PaymentOperation.BankAccountWithdraw ->
                    bankAccountSmsHandler.submitSmsCode(code, operation, executor)

                is PaymentOperation.MobileWithdrawal ->
                    mobileWithdrawalSmsHandler.startPayment(code, operation, executor)

                is PaymentOperation.NewCardWithdraw ->
                    newCardWithdrawSmsHandler.addCard(code, operation, executor)

                is PaymentOperation.SavedCardWithdraw ->
                    savedCardSmsHandler.execute(code, operation, executor)

                is PaymentOperation.SbpWithdraw ->
                    sbpSmsHandler.startPayment(code, operation, executor)

                is PaymentOperation.SbpTransfer ->
                    sbpTransferSmsHandler.completePayment(code, operation, executor)

                is PaymentOperation.SignUp ->
                    signUpSmsHandler.register(code, operation, executor)

                is PaymentOperation.PasswordRecovery ->
                    executor.dispatchLabel(
                        Label.OpenNewPassword(
                            paymentId = operation.paymentId,
                            phone = initParams.phone,
                            smsCode = code,
                            paymentSummary = operation.paymentSummary
                        )
                    )

                is PaymentOperation.WebWalletsWithdraw ->
                    webWalletSmsHandler.startPocket(code, operation, executor)
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // Cancellation was rethrown just above so it propagates instead of showing as an
            // error, which also skips the cleanup below.
            logger.log(throwable) { "Failed to handle sms code changed intent" }
            val errorModel = errorHandler.toErrorModel(throwable)
            executor.dispatchLabel(Label.ShowBehaviorErrorDialog(errorModel))
            // После ошибки введённый код сбрасывается
            executor.dispatchResult(SmsCodeComponent.Result.SmsCodeChanged("", false))
        }

        // Runs after both success and failure, ending any loading state.
        executor.dispatchResult(SmsCodeComponent.Result.LoadingChanged(loading = false))
        executor.dispatchLabel(Label.SystemBackButtonEnableChanged(isEnable = true))
    }
}
