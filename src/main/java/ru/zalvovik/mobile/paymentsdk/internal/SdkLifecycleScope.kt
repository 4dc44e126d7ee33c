/*
 * Exposes a main-thread coroutine scope for SDK work by delegating coroutineContext to one private
 * scope built at construction.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Scope SDK, в рамках которого допускается запускать корутины фоном.
 * Необработанные исключения логируются.
 */
internal class SdkLifecycleScope(
    loggerFactory: LoggerFactory,
) : PaymentCoroutineScope, CoroutineScope {
    /**
     * SupervisorJob keeps one failing child from cancelling the others. Main.immediate runs code
     * at once when it is already on the main thread. The handler receives exceptions that no child
     * handled.
     */
    private val scope = CoroutineScope(
        context = CoroutineName("ZalvovikSdkLifecycleScope") + SupervisorJob() +
                Dispatchers.Main.immediate + LoggingExceptionHandler(loggerFactory = loggerFactory)
    )

    private class LoggingExceptionHandler(
        private val loggerFactory: LoggerFactory
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        // A logger named SdkLifecycleScopeImpl is created for each exception, and the logged
        // message includes the failing context.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            loggerFactory.createLogger("SdkLifecycleScopeImpl").logError(exception) {
                "Uncaught fatal exception caught. context=$context"
            }
        }
    }

    /**
     * Coroutines launched on this object share the private scope's job, dispatcher and handler.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
