/*
 * MVI view bound to announcement state and announcement intents.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface ScreenView extends MviView<AnnouncementContract.State, AnnouncementContract.AnnouncementContractIntent> {}
