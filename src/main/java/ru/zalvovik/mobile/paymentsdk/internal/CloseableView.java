/*
 * MVI view bound to sign-in state and intents that can also be closed.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface CloseableView extends MviView<SignInStore.State, SignInStore.SignInIntent> {
    void close();
}
