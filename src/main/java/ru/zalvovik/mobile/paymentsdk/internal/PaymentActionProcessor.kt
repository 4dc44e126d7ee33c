/*
 * Handles the SignUpStoreFactory labels that reach onUnhandledAction in the shared StoreExecutor.
 * On Dismissed it reloads customer info for the current payment and dispatches the phone number,
 * then a cleared loading flag. If that fails, it opens an error status screen instead. On
 * ShowConstraintViolations it picks the email and password messages out of the violations and
 * dispatches them as one result. The payment id, API service, logger and error handler all come
 * from the SignUpStoreFactory instance.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStoreFactory.Result
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType

internal class PaymentActionProcessor(
    private val store: SignUpStoreFactory,
    dispatchers: DispatcherProvider,
    intentDelegates: Set<@JvmSuppressWildcards ActionHandler2<SignUpStore.SignUpIntent, SignUpStore.State, Result, SignUpStore.SignUpLabel>>,
    logger: TaggedLogger,
) : StoreExecutor<SignUpStore.SignUpIntent, SignUpStoreFactory.Label, SignUpStore.State, Result, SignUpStore.SignUpLabel>(
    dispatchersProvider = dispatchers,
    intentDelegates = intentDelegates,
    logger = logger,
) {

    override suspend fun onUnhandledAction(action: SignUpStoreFactory.Label, getState: () -> SignUpStore.State) {
        when (action) {
            SignUpStoreFactory.Label.Dismissed -> {
                try {
                    val paymentId = store.initParams.paymentId
                    // Any exception here lands in the catch below, including a
                    // NullPointerException from the !! when responseData is null.
                    val response = store.registrationApiService.getCustomerInfo(paymentId)
                    dispatchResult(Result.PhoneNumberChanged(response.responseData!!.phone))
                    // Loading is cleared only after the phone is set; on failure this result is
                    // never dispatched, so the loading flag keeps its earlier value.
                    dispatchResult(Result.LoadingChanged(false))
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that a cancelled coroutine is not turned into an
                    // error screen.
                    if (e is CancellationException) {
                        throw e
                    }
                    store.logger.log(e) { "Something went wrong" }
                    val errorModel = store.errorHandler.toErrorModel(e)
                    // A BAD_CONNECTION error gets a Retry status case; any other code gets Fail
                    // with FailType.UNKNOWN. Both screens use the same icon, the error model's
                    // title and message, and no payment summary.
                    if (errorModel.errorCode == ErrorCodeResponse.BAD_CONNECTION) {
                        dispatchLabel(
                            SignUpStore.SignUpLabel.OpenStatus(
                                StatusParams(
                                    icon = R.drawable.cp_ic_error,
                                    title = TextSource.ResText(errorModel.title),
                                    message = errorModel.message,
                                    statusCase = NavCommand.Retry,
                                    paymentSummary = null,
                                ),
                            ),
                        )
                    } else {
                        dispatchLabel(
                            SignUpStore.SignUpLabel.OpenStatus(
                                StatusParams(
                                    icon = R.drawable.cp_ic_error,
                                    title = TextSource.ResText(errorModel.title),
                                    message = errorModel.message,
                                    statusCase = NavCommand.Fail(FailType.UNKNOWN),
                                    paymentSummary = null,
                                ),
                            ),
                        )
                    }
                }
            }

            is SignUpStoreFactory.Label.ShowConstraintViolations -> {
                // Only the first violation for each field is used, and a field with none gets an
                // empty string. For example, violations only for password leave emailDescription
                // empty.
                val emailDescription = action.constraintViolations
                    .find { it.field == "email" }
                    ?.description
                    ?: ""
                val passwordDescription = action.constraintViolations
                    .find { it.field == "password" }
                    ?.description
                    ?: ""
                // Both descriptions go out in one result, an empty one included.
                dispatchResult(Result.ConstraintErrorsChanged(emailDescription, passwordDescription))
            }
        }
    }
}
