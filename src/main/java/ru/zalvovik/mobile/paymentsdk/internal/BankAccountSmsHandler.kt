/*
 * Submits an entered SMS code for a bank account withdrawal and reports the outcome to an SMS code
 * store through labels. submitSmsCode branches on the operation's withdrawal method and calls the
 * matching API endpoints for the payment id given at construction. It then dispatches either an
 * OpenActions label or an error dialog label. Both branches fetch a fresh token from the wrapper
 * and attach it to the request.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.CheckMessageRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.NewBankAccountWithdrawRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.SavedBankAccountWithdrawRequest

internal class BankAccountSmsHandler(
    private val paymentId: String,
    private val bankAccountApiService: BankAccountApi,
    private val errorHandler: ErrorMapper,
    private val dradadexWrapper: DradadexWrapper,
    loggerFactory: LoggerFactory
) {
    private val logger: TaggedLogger = loggerFactory.createLogger("BankAccountSmsHandler")

    suspend fun submitSmsCode(
        smsCode: String,
        operation: PaymentOperation.BankAccountWithdraw,
        executor: StoreExecutor<in SmsCodeStore.Intent, *, SmsCodeStore.State, SmsCodeComponent.Result, SmsCodeStore.Label>
    ) {
        try {
            when (val method = operation.bankAccountWithdrawal) {
                is WithdrawalMethod.NewBankAccountWithdrawal -> {
                    // For a new account, the code is checked through a separate call first; if
                    // that call throws, startNewBankAccount is never reached.
                    bankAccountApiService.checkMessage(
                        paymentId, CheckMessageRequest(smsCode = smsCode)
                    )
                    val request = buildNewAccountRequest(method)
                    bankAccountApiService.startNewBankAccount(paymentId, request)
                }

                is WithdrawalMethod.SavedBankAccountWithdrawal -> {
                    // A saved account has no separate check: the code travels inside the start
                    // request together with the token.
                    val dradadexTid = dradadexWrapper.fetchToken()
                    bankAccountApiService.startSavedBankAccount(
                        paymentId, SavedBankAccountWithdrawRequest(
                            channel = method.channel,
                            pocketCode = method.pocketCode,
                            smsCode = smsCode,
                            dradadexTid = dradadexTid
                        )
                    )
                }
            }

            // Reached only when every call above returned without throwing.
            executor.dispatchLabel(
                SmsCodeStore.Label.OpenActions(
                    operation.summary, transferMessage = null
                )
            )
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error dialog.
            if (throwable is CancellationException) throw throwable

            logger.log(throwable) { "Failed to handle click on Process button" }
            // Any other failure, from any step above, is mapped to an error model for the dialog.
            val behaviorError = errorHandler.toErrorModel(throwable)
            executor.dispatchLabel(SmsCodeStore.Label.ShowBehaviorErrorDialog(behaviorError))
        }
    }

    private suspend fun buildNewAccountRequest(
        method: WithdrawalMethod.NewBankAccountWithdrawal
    ): NewBankAccountWithdrawRequest {
        val dradadexTid = dradadexWrapper.fetchToken()
        return NewBankAccountWithdrawRequest(
            channel = method.channel,
            recipientAccount = method.recipientAccount,
            recipientBic = method.recipientBic,
            paymentPurpose = method.paymentPurpose,
            rememberPocket = method.rememberPocket,
            dradadexTid = dradadexTid
        )
    }
}
