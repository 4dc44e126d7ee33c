/*
 * Builds a PasswordChangeStore by delegating all Store members to a store created from the
 * factory's storeFactory, executorFactory and reducer.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

internal class NewPasswordStoreWrapper(factory: NewPasswordStoreFactory) :
    PasswordChangeStore,
    Store<PasswordChangeStore.Intent, PasswordChangeStore.State, PasswordChangeStore.Label> by factory.storeFactory.create(
        name = "NewPasswordStore",
        initialState = factory.loadState(),
        executorFactory = factory.executorFactory,
        reducer = factory.reducer
    )
