/*
 * Delegates every Store member to the store that factory.storeFactory creates under the name
 * "QiwiStore". That store uses the factory's initial state, executor factory and reducer, and
 * createInitialState() runs once, at construction.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

internal class QiwiStoreImpl(factory: QiwiStoreFactory) : AnnouncementsStore,
    Store<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, AnnouncementsStore.ExchangeLabel> by factory.storeFactory.create(
        name = "QiwiStore",
        initialState = factory.createInitialState(),
        executorFactory = factory.executorFactory,
        reducer = factory.reducer
    )
