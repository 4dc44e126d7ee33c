/*
 * MVI view contract for the screen store, with one extra call that shows the confirmation.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface ConfirmationView extends MviView<ScreenStore.ScreenState, ScreenStore.Intent> {

    void showConfirmation();
}
