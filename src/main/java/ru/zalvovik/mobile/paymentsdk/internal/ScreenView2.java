/*
 * MVI view contract that renders SMS code state and emits its intents.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface ScreenView2 extends MviView<SmsCodeStore.State, SmsCodeStore.Intent> { }
