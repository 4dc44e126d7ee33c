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
) : ActionHandler2<PaymentFlowStore.Intent2, PaymentFlowStore.State, Unit, BankAccountInfoFactory.Intent2, PaymentFlowStore.Label> {

    /**
     * The logger tag is "OnProcessClickedExecutor", not this class's name.
     */
    private val logger = loggerFactory.createLogger("OnProcessClickedExecutor")

    override suspend fun handle(
        event: PaymentFlowStore.Intent2,
        storeExecutor: StoreExecutor<PaymentFlowStore.Intent2, Unit, PaymentFlowStore.State, BankAccountInfoFactory.Intent2, PaymentFlowStore.Label>,
    ) {
        when (event) {
            is PaymentFlowStore.Intent2.ConfirmClicked -> sendSmsCode(storeExecutor)
            else -> Unit
        }
    }

    suspend fun sendSmsCode(storeExecutor: StoreExecutor<PaymentFlowStore.Intent2, *, PaymentFlowStore.State, BankAccountInfoFactory.Intent2, PaymentFlowStore.Label>) {
        // The loading state and the disabled system back button hold for the whole request; both
        // are restored afterwards on success and on failure alike.
        storeExecutor.dispatchResult(BankAccountInfoFactory.Intent2.LoadingChanged(true, R.string.cp_empty))
        storeExecutor.dispatchLabel(PaymentFlowStore.Label.SystemBackButtonEnableChanged(false))

        runCatching {
            val request = SendPaymentMessageRequest(
                storeExecutor.stateProvider().pocketCode,
                null
            )
            val response = smsCodeServiceApi.sendPaymentMessage(paymentId, request)
            // A null responseData or one of another type throws here and takes the failure path
            // with the error dialog.
            response.responseData!! as SendMessageResponse
        }
            .onSuccess { response ->
                storeExecutor.dispatchLabel(
                    PaymentFlowStore.Label.OpenSmsCode(
                        storeExecutor.stateProvider().paymentSummary,
                        storeExecutor.stateProvider().bankAccountWithdrawal,
                        response
                    )
                )
            }
            .onFailure {
                // Cancellation is rethrown so runCatching does not swallow coroutine cancellation
                // and treat it as a request failure.
                if (it is CancellationException) throw it
                logger.log(it) { "Failed to handle click on Process button" }
                storeExecutor.dispatchLabel(PaymentFlowStore.Label.ShowBehaviorErrorDialog(errorHandler.toErrorModel(it)))
            }

        // The button text is reset to cp_withdraw rather than to whatever it showed before
        // loading.
        storeExecutor.dispatchResult(BankAccountInfoFactory.Intent2.LoadingChanged(false, R.string.cp_withdraw))
        storeExecutor.dispatchLabel(PaymentFlowStore.Label.SystemBackButtonEnableChanged(true))
    }

}
