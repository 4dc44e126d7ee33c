/*
 * Returns a lambda that builds a new PaymentActionsStore on each call. The store combines every
 * saved-cards handler in the injected set with the dispatchers and a logger tagged
 * SavedCardsExecutor.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Executor

internal class SavedCardsExecutorFactory(
    private val cardsExecutors: Set<@JvmSuppressWildcards ActionHandler2<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel>>,
    private val dispatchersProvider: DispatcherProvider,
    private val loggerFactory: LoggerFactory,
) {
    fun createExecutor(): () -> Executor<SavedCardsStore.RemoveCardEvent, *, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel> = {
        PaymentActionsStore(
            dispatchersProvider,
            cardsExecutors,
            loggerFactory.createLogger("SavedCardsExecutor"),
        )
    }
}
