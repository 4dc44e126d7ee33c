/*
 * MVI view contract that renders payment flow state and emits its intents.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface ContentView extends MviView<PaymentFlowStore.State, PaymentFlowStore.Intent2> { }
