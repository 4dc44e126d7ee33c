/*
 * Supplies a lambda that builds the card store's executor. Each call creates a new
 * PaymentEffectHandler over the same injected set of intent handlers and the same dispatchers,
 * plus a fresh logger tagged "CardsExecutor".
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Executor

internal class CardsExecutorProvider(
    private val intentDelegates: Set<@JvmSuppressWildcards ActionHandler2<CardStore.Intent2, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label>>,
    private val dispatchersProvider: DispatcherProvider,
    private val loggerFactory: LoggerFactory,
) {
    fun provideExecutor(): () -> Executor<CardStore.Intent2, CardStoreDependencies.PaymentStoreAction, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label> {
        return {
            PaymentEffectHandler(
                dispatchers = dispatchersProvider,
                handlers = intentDelegates,
                logger = loggerFactory.createLogger("CardsExecutor"),
            )
        }
    }
}
