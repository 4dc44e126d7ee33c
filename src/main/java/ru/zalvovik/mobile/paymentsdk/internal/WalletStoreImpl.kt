/*
 * Builds the wallet store with the factory's storeFactory, initial state, executor and reducer,
 * then delegates every Store call to it. The bootstrapper sends the Init action first.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

internal class WalletStoreImpl(
    walletStoreFactory: WalletStoreFactory,
) : PaymentStore2,
    Store<PaymentStore2.Intent2, PaymentStore2.State, PaymentStore2.Label> by walletStoreFactory.storeFactory.create(
        name = "WalletStore",
        initialState = walletStoreFactory.createInitialState(),
        bootstrapper = SimpleBootstrapper(PaymentStore2.Action2.Init),
        executorFactory = walletStoreFactory.storeCreator,
        reducer = walletStoreFactory.reducer,
    )
