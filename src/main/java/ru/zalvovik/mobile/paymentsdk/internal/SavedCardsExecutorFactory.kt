package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Executor

internal class SavedCardsExecutorFactory(
    private val cardsExecutors: Set<@JvmSuppressWildcards ActionHandler2<RemoveCardEvent, SavedCardsState, Action2, SavedCardsLabel>>,
    private val dispatchersProvider: DispatcherProvider,
    private val loggerFactory: LoggerFactory,
) {
    /**
     * Each call of the returned function builds a fresh executor sharing the same handler set and
     * logger tag.
     */
    fun createExecutor(): () -> Executor<RemoveCardEvent, *, SavedCardsState, Action2, SavedCardsLabel> = {
        PaymentActionsStore(
            dispatchersProvider = dispatchersProvider,
            actions = cardsExecutors,
            logger = loggerFactory.createLogger("SavedCardsExecutor"),
        )
    }
}
