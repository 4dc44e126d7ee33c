/*
 * Builds the support screen's tabs from the signed-in state and feature flags, and pauses chat
 * popups while the chat tab is selected. Each sign-in value from the session watcher becomes a
 * fresh SupportUiState, which is pushed into uiState. notifyOnTabSelected reads the latest
 * uiState, so it does nothing until the first state has arrived. onDestroyView resumes popups, so
 * a suspension made on the chat tab does not outlive the view.
 */
package com.meldalor.support.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.chat.api.domain.usecase.IChatNotificationsUC
import com.meldalor.support.ui.model.SupportUiState

import io.reactivex.Observable

import javax.inject.Inject

class SupportContainerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    sessionWatcher: ISessionController.Watcher,
    private val appFeatures: IAppFeatures,
    private val chatNotificationsUC: IChatNotificationsUC,
) : BaseViewModel(scopesProvider, schedulerProvider), ISupportContainerViewModel {

    /**
     * Read once at construction, so a missing payload makes creating the view model fail instead
     * of falling back to a default state.
     */
    private val payload =
        savedStateHandle.get<SupportContainerPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${SupportContainerPayload::class.java.canonicalName} missing")

    override val shouldShowBlockingProgress = SingleLiveEvent<Boolean>()
    override val uiState = MutableLiveData<SupportUiState>()

    init {
        sessionWatcher.rxIsSignedIn
            .flatMap { isSignedIn ->
                if (isSignedIn) {
                    // Tickets2 is present only when signed in and enabled, so tab indexes shift:
                    // with it the order is Chat=0, Tickets2=1, Contacts=2, and without it Contacts
                    // is 1.
                    val pages = listOfNotNull(
                        SupportUiState.Page.Chat,
                        SupportUiState.Page.Tickets2.takeIf { appFeatures.supportSettings.isTickets2Enabled },
                        SupportUiState.Page.Contacts,
                    )
                    // indexOf returns -1 when Tickets2 was filtered out, and coerceAtLeast(0)
                    // turns that into the Chat tab instead of an invalid index.
                    val currentPage =
                        if (payload.showTicketsByDefault) pages.indexOf(SupportUiState.Page.Tickets2).coerceAtLeast(0) else 0
                    Observable.just(SupportUiState(pages, currentPage, true))
                } else {
                    Observable.just(
                        SupportUiState(
                            listOfNotNull(
                                SupportUiState.Page.Chat,
                                SupportUiState.Page.Contacts,
                            ), 0, true
                        )
                    )
                }
            }
            .subscribeTo(uiState)
    }

    override fun notifyOnTabSelected(tabIndex: Int) {
        val currentState = uiState.value ?: return
        uiState.postValue(currentState.copy(selectedIndex = tabIndex, forceUiUpdate = false))
        if (appFeatures.chat.inAppEnabled) {
            // The index is not range-checked: getOrNull gives null for an out-of-range tab, which
            // falls to the else branch and resumes popups.
            when (currentState.pages.getOrNull(tabIndex)) {
                is SupportUiState.Page.Chat -> chatNotificationsUC.suspendPopupsEmission()
                else -> chatNotificationsUC.resumePopupsEmission()
            }
        }
    }

    override fun onDestroyView() {
        chatNotificationsUC.resumePopupsEmission()
        super.onDestroyView()
    }
}
