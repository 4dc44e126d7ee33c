/*
 * Handles the confirm click by requesting an SMS code for the payment and sending the outcome to
 * the store. While the request runs, the store shows loading and the system back button is
 * disabled. Afterwards, loading is cleared with the withdraw button text and back is re-enabled.
 * On success the SMS code screen opens with the summary, the withdrawal and the server response;
 * on failure the error is logged and shown in a dialog.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class SmsCodeSendExecutor(
    private val paymentId: String,
    private val smsCodeServiceApi: SendPaymentMessageApi,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<BankAccountInfoStore.Intent, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label> {

    private val logger = loggerFactory.createLogger("OnProcessClickedExecutor")

    override suspend fun handle(
        event: BankAccountInfoStore.Intent,
        storeExecutor: StoreExecutor<in BankAccountInfoStore.Intent, *, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label>,
    ) {
        when (event) {
            is BankAccountInfoStore.Intent.ConfirmClicked -> sendSmsCode(storeExecutor)
            else -> Unit
        }
    }

    suspend fun sendSmsCode(storeExecutor: StoreExecutor<in BankAccountInfoStore.Intent, *, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label>) {
        storeExecutor.dispatchResult(BankAccountInfoFactory.Result.LoadingChanged(true, R.string.cp_empty))
        storeExecutor.dispatchLabel(BankAccountInfoStore.Label.SystemBackButtonEnableChanged(false))

        // runCatching wraps building the request, the network call and the response cast, so a
        // null body or a wrong response type also reaches onFailure.
        runCatching {
            val request = SendPaymentMessageRequest(
                storeExecutor.stateProvider().bankAccountWithdrawal.pocketCode,
                null
            )
            val response = smsCodeServiceApi.sendPaymentMessage(paymentId, request)
            response.responseData!! as SendMessageResponse
        }
            .onSuccess { response ->
                storeExecutor.dispatchLabel(
                    BankAccountInfoStore.Label.OpenSmsCode(
                        storeExecutor.stateProvider().paymentSummary,
                        storeExecutor.stateProvider().bankAccountWithdrawal,
                        response
                    )
                )
            }
            .onFailure {
                // Cancellation is rethrown instead of being shown as an error dialog, so the
                // coroutine ends here without reaching the reset steps below.
                if (it is CancellationException) throw it
                logger.log(it) { "Failed to handle click on Process button" }
                storeExecutor.dispatchLabel(BankAccountInfoStore.Label.ShowBehaviorErrorDialog(errorHandler.toErrorModel(it)))
            }

        storeExecutor.dispatchResult(BankAccountInfoFactory.Result.LoadingChanged(false, R.string.cp_withdraw))
        storeExecutor.dispatchLabel(BankAccountInfoStore.Label.SystemBackButtonEnableChanged(true))
    }

}
