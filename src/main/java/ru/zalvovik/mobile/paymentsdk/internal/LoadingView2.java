/*
 * MVI view contract that renders the mobile withdrawal state and emits its Action2 events.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface LoadingView2 extends MviView<MobileWithdrawalStore.State, MobileWithdrawalStore.Action2> {}
