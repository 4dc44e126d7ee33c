/*
 * MVI view for sign-up state and intents that can also show and hide progress.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface PaymentSummaryView extends MviView<SignUpStore.State, SignUpStore.SignUpIntent> {

    void showProgress();

    void hideProgress();
}
