/*
 * Reports uncaught coroutine exceptions to the user: installed as a coroutine's exception handler,
 * it maps the throwable through the view model's error mapper and opens an error dialog via its
 * router.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ErrorHandlerElement(
    private val viewModel: SelectBankForSbpViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.appRouter.openScreen(
            ErrorDialogData(
                errorModel = viewModel.errorHandler.toErrorModel(exception)
            )
        )
    }
}
