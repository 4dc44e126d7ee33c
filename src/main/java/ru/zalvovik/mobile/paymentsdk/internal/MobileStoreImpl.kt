/*
 * Builds an MVIKotlin store from the factory's store factory, initial state, executor factory and
 * reducer, then delegates every Store call to that store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

internal class MobileStoreImpl(factory: MobileStoreFactory) : MobileWithdrawalStore, Store<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileWithdrawalStore.MobileWithdrawalLabel> by factory.storeFactory.create(
    name = "MobileStore",
    initialState = factory.createInitialState(),
    executorFactory = factory.executorFactory,
    reducer = factory.reducer,
)
