/*
 * MVI view contract for the announcements store that renders its state and emits exchange actions.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface ProgressView extends MviView<AnnouncementsStore.AnnouncementsState, AnnouncementsStore.ExchangeAction> {}
