/*
 * Handles a changed BIK from the payment details store. Any other intent is ignored, and a BIK
 * that fails local validation is sent straight back with the account number hidden. A valid BIK is
 * checked remotely with fetchBic for this paymentId. On success a BikChanged result shows the
 * account number. On failure ErrorMapper turns the throwable into an error model whose code
 * chooses a field error (a string resource for INVALID_BIC, the server message for BANK_NOT_FOUND)
 * or a ShowBehaviorErrorDialog label. Each outcome is logged with one of the private message
 * objects.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse

internal class BikChangedIntentExecutor(
    private val paymentId: String,
    private val bankAccountValidator: BankAccountValidator,
    private val bankAccountApiService: BankAccountApi,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<
    PaymentDetailsStore.Intent,
    PaymentDetailsStore.State,
    BankAccountStoreFactory.Intent,
    PaymentDetailsStore.Label,
    > {

    /**
     * One tagged logger is created per executor and shared by every branch.
     */
    private val logger = loggerFactory.createLogger(tag = "OnBikChangedIntentExecutor")

    override suspend fun handle(
        intent: PaymentDetailsStore.Intent,
        executor: StoreExecutor<
            in PaymentDetailsStore.Intent,
            *,
            PaymentDetailsStore.State,
            BankAccountStoreFactory.Intent,
            PaymentDetailsStore.Label,
            >,
    ) {

        // The handler can receive any PaymentDetailsStore intent, so it returns without
        // dispatching anything unless the intent is OnBikChanged.
        if (intent !is PaymentDetailsStore.Intent.OnBikChanged) {
            return
        }

        val bik = intent.bik

        // Only a locally valid BIK reaches the network, so invalid input never triggers fetchBic.
        if (bankAccountValidator.isValidBik(bik)) {
            processBic(bic = bik, executor = executor)
        } else {
            // This keeps the account number hidden and passes the same bikError value as the
            // success path.
            executor.dispatchResult(
                BankAccountStoreFactory.Intent.BikChanged(
                    bik = bik,
                    bikError = "".asText(),
                    isAccountNumberVisible = false
                )
            )
        }
    }

    private suspend fun processBic(
        bic: String,
        executor: StoreExecutor<
            in PaymentDetailsStore.Intent,
            *,
            PaymentDetailsStore.State,
            BankAccountStoreFactory.Intent,
            PaymentDetailsStore.Label,
            >,
    ) {
        try {
            // The returned value is discarded; reaching the next line without an exception is what
            // counts as success.
            bankAccountApiService.fetchBic(paymentId, bic)

            executor.dispatchResult(
                BankAccountStoreFactory.Intent.BikChanged(
                    bik = bic,
                    bikError = "".asText(),
                    isAccountNumberVisible = true
                )
            )

            logger.log(log = BikSuccessLogMessage)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation propagates and is not shown
            // to the user as a BIK error.
            if (e is CancellationException) {
                throw e
            }
            logger.log(e, BicLoadFailureMessage)

            // The error code decides whether the failure becomes field state or a one-shot dialog
            // label.
            val errorModel = errorHandler.toErrorModel(throwable = e)
            when (errorModel.errorCode) {
                ErrorCodeResponse.INVALID_BIC -> {
                    executor.dispatchResult(
                        BankAccountStoreFactory.Intent.BikChanged(
                            bik = bic,
                            bikError = R.string.cp_bik_error.asText(),
                            isAccountNumberVisible = false
                        )
                    )
                    logger.log(log = InvalidBicMessage)
                }
                // Unlike INVALID_BIC, this branch shows the message carried by the mapped error
                // model instead of a fixed resource.
                ErrorCodeResponse.BANK_NOT_FOUND -> {
                    executor.dispatchResult(
                        BankAccountStoreFactory.Intent.BikChanged(
                            bik = bic,
                            bikError = errorModel.message,
                            isAccountNumberVisible = false
                        )
                    )
                    logger.log(log = BankNotFoundMessage)
                }
                else -> {
                    // Every other code goes here, so only INVALID_BIC and BANK_NOT_FOUND are shown
                    // inline under the BIK field.
                    executor.dispatchLabel(PaymentDetailsStore.Label.ShowBehaviorErrorDialog(errorModel))
                    logger.log(log = OtherBikErrorMessage)
                }
            }
        }
    }

    /**
     * Each log message is a singleton implementing () -> String and is handed to the logger as its
     * text.
     */
    private object BikSuccessLogMessage : () -> String {
        override fun invoke(): String = "Сделали успешный запрос на БИК и отобразили НОМЕР"
    }

    private object BicLoadFailureMessage : () -> String {
        override fun invoke(): String = "Failed to load bic"
    }

    private object InvalidBicMessage : () -> String {
        override fun invoke(): String = "Запрос на БИК вернул ошибку НЕВЕРНЫЙ БИК"
    }

    private object BankNotFoundMessage : () -> String {
        override fun invoke(): String = "bank wasn't found"
    }

    private object OtherBikErrorMessage : () -> String {
        override fun invoke(): String = "Запрос на БИК вернул другую ошибку"
    }
}
