/*
 * Builds the SMS code store by delegation, wiring the component's store factory, initial state,
 * executor and reducer.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

internal class SmsCodeStoreImpl(component: SmsCodeComponent) : SmsCodeStore,
    Store<SmsCodeStore.Intent, SmsCodeStore.State, SmsCodeStore.Label> by component.storeFactory.create(
        name = "SmsCodeStore",
        initialState = SmsCodeComponent.initialState(component),
        executorFactory = component.smsCodeExecutorsFactoryOf().createExecutor(),
        reducer = component.reducer,
        bootstrapper = SimpleBootstrapper(
            SmsCodeStore.Action.StartTimer(
                remainingSeconds = component.sendMessageResponseOf().remainingSeconds
            )
        )
    )
