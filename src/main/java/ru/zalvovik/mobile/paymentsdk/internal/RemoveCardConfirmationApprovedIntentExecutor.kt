/*
 * Handles a confirmed removal in the payment-details store by unbinding the selected item's pocket
 * through the pockets API under the repository's payment id. On success it dispatches
 * BankAccountRemoved with that item as a result. On failure it maps the exception to an error
 * model and emits a label that shows an error dialog.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.UnbindPocketRequest

internal class RemoveCardConfirmationApprovedIntentExecutor(
    private val pocketsRepository: PocketsRepository,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<
    PaymentDetailsStore.Intent,
    PaymentDetailsStore.State,
    BankAccountStoreFactory.Intent,
    PaymentDetailsStore.Label
    > {

    private val logger = loggerFactory.createLogger("OnRemoveCardConfirmationApprovedIntentExecutor")

    override suspend fun handle(
        action: PaymentDetailsStore.Intent,
        scope: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label>,
    ) {
        // Any other intent type returns at once, with no effect.
        if (action !is PaymentDetailsStore.Intent.OnRemoveAccountConfirmed) return
        try {
            val item = action.selectedItem
            val pocketCode = item.pocket.pocketCode
            // With no pocket code there is nothing to unbind, so it only logs and dispatches
            // neither a result nor a label.
            if (pocketCode == null) {
                logger.logInfo { "pocketCode is null" }
                return
            }
            pocketsRepository.pocketsApiService.unbindPocket(
                null,
                pocketsRepository.paymentId,
                UnbindPocketRequest(pocketCode, null),
            )
            logger.log { "unbind successfully" }
            scope.dispatchResult(BankAccountStoreFactory.Intent.BankAccountRemoved(item))
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of showing an
            // error dialog.
            if (e is CancellationException) throw e
            logger.log(e) { "failed to unbind card" }
            val behaviorError = errorHandler.toErrorModel(e, false)
            scope.dispatchLabel(
                PaymentDetailsStore.Label.ShowBehaviorErrorDialog(
                    behaviorError = behaviorError,
                )
            )
        }
    }
}
