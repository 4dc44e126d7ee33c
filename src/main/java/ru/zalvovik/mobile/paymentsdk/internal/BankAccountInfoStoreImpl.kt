package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Delegates everything to a store built from the payment store's factory, initial state, executor
 * and reducer.
 */
internal class BankAccountInfoStoreImpl(paymentStore: PaymentStore) : SupportStore,
    Store<SupportIntent, SupportState, SupportAction> by paymentStore.storeFactory.create(
        name = "BankAccountInfoStore",
        initialState = paymentStore.initialState,
        executorFactory = paymentStore.executorFactory,
        reducer = paymentStore.reducer,
    )
