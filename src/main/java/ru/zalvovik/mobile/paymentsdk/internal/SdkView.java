package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

/**
 * View of the Zalvovik wallet screen: renders the wallet store's state and sends its intents.
 */
public interface SdkView extends MviView<PaymentStore2.State, PaymentStore2.Intent2> {}
