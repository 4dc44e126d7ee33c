/*
 * Coroutine exception handler that turns a failure into an error model and opens an error dialog
 * through the store's router. A non-blank constraint violation on the senderMessage field replaces
 * the dialog message. In that case the store's error state is also cleared before the dialog
 * opens.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PaymentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val store: SelectBankForSbpViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val errorModel = store.errorHandler.toErrorModel(exception).let { model ->
            val commentErrorMessage = model.constraintViolations
                .find { it.field == "senderMessage" }?.description
            if (commentErrorMessage != null && commentErrorMessage.isNotBlank()) {
                model.copy(message = TextSource.RawText(commentErrorMessage))
                    .also { store.updateState(ClearErrorTransform) }
            } else model
        }
        store.appRouter.openScreen(ErrorDialogData(errorModel))
    }
}
