/*
 * Builds a store through the injected store factory and exposes it by delegation, so every Store
 * call goes to that instance. Its bootstrapper dispatches Init carrying the init params' summary.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

internal class CardsStore(
    dependencies: CardStoreDependencies,
) : CardStore, Store<CardStore.Intent2, CardStore.State, CardStore.Label> by
dependencies.storeFactory.create(
    name = "CardsStore",
    initialState = dependencies.createState(),
    bootstrapper = SimpleBootstrapper(CardStoreDependencies.PaymentStoreAction.Init(dependencies.initParams.summary)),
    executorFactory = dependencies.cardExecutorsFactory.provideExecutor(),
    reducer = StateReducer,
)
