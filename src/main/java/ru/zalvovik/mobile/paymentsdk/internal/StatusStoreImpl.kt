/*
 * Creates the status store through the factory's storeFactory, with the factory's UI model as
 * initial state and its executor provider. A PaymentBootstrapper running on the factory's
 * dispatchers starts the store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store

internal class StatusStoreImpl(factory: StatusStoreFactory) : SummaryStore,
    Store<SummaryStore.Intent2, SummaryStore.State, SummaryStore.Label> by factory.storeFactory.create(
        name = "StatusStore",
        initialState = factory.createUiModel(),
        executorFactory = factory.statusStoreProvider,
        bootstrapper = PaymentBootstrapper(
            dispatchersProvider = factory.dispatchers
        ),
        reducer = Reducer<SummaryStore.State, Nothing> { this }
    )
