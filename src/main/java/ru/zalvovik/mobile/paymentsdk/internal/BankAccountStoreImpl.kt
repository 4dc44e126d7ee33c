/*
 * Supplies the constant tag "onAnnouncementClick" on each invocation through a delegated lambda.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Delegates every Store member to the store that factory.storeFactory creates under the name
 * "BankAccountStore". That store uses the factory's initial state, executor factory and reducer,
 * and createState() runs once, when this object is constructed.
 */
internal class BankAccountStoreImpl(factory: BankAccountStoreFactory) :
    PaymentDetailsStore,
    Store<PaymentDetailsStore.Intent, PaymentDetailsStore.State, PaymentDetailsStore.Label> by factory.storeFactory.create(
        name = "BankAccountStore",
        initialState = factory.createState(),
        executorFactory = factory.storeSupplier,
        reducer = factory.reducer
    )
