package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Store behaviour is fully delegated; the factory is only read during construction.
 */
internal class MobileStoreImpl(factory: MobileStoreFactory) : MobileStore, Store<MobileStore.Intent2, MobileStore.State, MobileStore.CardEffectState> by factory.storeFactory.create(
    name = "MobileStore",
    initialState = factory.createState(),
    executorFactory = factory.storeSupplier(),
    reducer = factory.reducer(),
)
