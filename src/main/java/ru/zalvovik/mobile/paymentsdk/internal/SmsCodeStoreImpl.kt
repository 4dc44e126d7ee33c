package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

internal class SmsCodeStoreImpl(component: SmsCodeComponent) : RegistrationStore,
    Store<RegistrationStore.Intent2, RegistrationStore.RegistrationState, RegistrationStore.Label> by component.storeFactory.create(
        name = "SmsCodeStore",
        initialState = component.initialState,
        executorFactory = component.executorFactoryProvider.executorFactory(),
        reducer = component.reducer,
        bootstrapper = SimpleBootstrapper(
            RegistrationStore.Action2.StartTimer(
                timerSeconds = component.timerSource.remainingSeconds()
            )
        )
    )
