package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface ConfirmationView extends MviView {

    /**
     * Displays the confirmation on the view.
     */
    void showConfirmation();
}
