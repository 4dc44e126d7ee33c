/*
 * Builds the bank account info store by delegating every Store member to one created from the
 * factory's store factory, initial state, executor provider and reducer.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

internal class BankAccountInfoStoreImpl(paymentStore: BankAccountInfoFactory) : BankAccountInfoStore,
    Store<BankAccountInfoStore.Intent, BankAccountInfoStore.PaymentState, BankAccountInfoStore.Label> by paymentStore.storeFactory.create(
        name = "BankAccountInfoStore",
        initialState = BankAccountInfoFactory.initialState(paymentStore),
        executorFactory = paymentStore.storeProvider,
        reducer = BankAccountInfoFactory.reducerOf(paymentStore),
    )
