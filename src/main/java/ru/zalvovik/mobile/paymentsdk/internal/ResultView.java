/*
 * An MVI view for password-change state and intents that can show a result.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface ResultView extends MviView<PasswordChangeStore.State, PasswordChangeStore.Intent> {

    void showResult();
}
