package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Store with its name, initial state, bootstrapper, executor and reducer all taken from
 * SignUpStoreFactory and built by its storeFactory.
 */
internal class SignUpStore(signUpStoreFactory: SignUpStoreFactory) : EmailPasswordStore,
    Store<EmailPasswordStore.EmailPasswordIntent, EmailPasswordStore.EmailPasswordModel, EmailPasswordStore.Effect> by signUpStoreFactory.storeFactory.create(
        name = "SignUpStore",
        initialState = signUpStoreFactory.initialState,
        bootstrapper = signUpStoreFactory.signUpBootstrapper,
        executorFactory = signUpStoreFactory.signUpStoreExecutor,
        reducer = signUpStoreFactory.reducer
    )
