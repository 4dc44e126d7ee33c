/*
 * Exposes a LegalInfoStore by delegating every Store call to one store, built at construction from
 * the factory's initial state, executor factory and reducer. Its bootstrapper dispatches
 * Action.Load when the store starts, so loading begins without any intent.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

internal class LegalInfoStoreWrapper(
    factory: LegalInfoStoreFactory
) : LegalInfoStore, Store<LegalInfoStore.Intent, LegalInfoStore.State, LegalInfoStore.Label> by factory.storeFactory.create<LegalInfoStore.Intent, LegalInfoStore.Action, LegalInfoStore.Message, LegalInfoStore.State, LegalInfoStore.Label>(
    name = "LegalInfoStore",
    initialState = factory.createInitialState(),
    bootstrapper = SimpleBootstrapper(LegalInfoStore.Action.Load),
    executorFactory = factory.executorFactory,
    reducer = factory.reducer
)
