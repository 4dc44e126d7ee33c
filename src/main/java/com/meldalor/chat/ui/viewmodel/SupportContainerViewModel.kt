/*
 * Derives the support container's state from sign-in status. Each emission of the session
 * watcher's signed-in stream posts either full content, which carries the payload's
 * show-tickets-by-default flag, or chat only.
 */
package com.meldalor.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.ui.data.SupportContainerPayload
import com.meldalor.chat.ui.model.SupportUiState
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import io.reactivex.rxkotlin.addTo

class SupportContainerViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    sessionWatcher: ISessionController.Watcher,
    payload: SupportContainerPayload
) : BaseViewModel(scopesProvider, schedulerProvider), ISupportContainerViewModel {

    override val uiState = MutableLiveData<SupportUiState>()

    init {
        // postValue lets this subscription deliver from any thread. The disposable is released
        // when the view model's clear scope is disposed.
        sessionWatcher.rxIsSignedIn.subscribe {
            uiState.postValue(
                if (it) SupportUiState.FullContent(payload.showTicketsByDefault) else SupportUiState.OnlyChat
            )
        }.addTo(scopesProvider.onClearDisposables)
    }

}
