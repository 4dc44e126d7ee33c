/*
 * MVI view contract that renders the summary store state and emits its Intent2 events.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface PaymentScreenView extends MviView<SummaryStore.State, SummaryStore.Intent2> {}
