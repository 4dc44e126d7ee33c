/*
 * Connects a floating event widget to its use case through default interface methods, so that any
 * view implementing this interface only has to supply the collaborators. State flows in from the
 * presentation LiveData into the widget. UI events flow out of the widget and are either handled
 * here, by navigation, quote toggling or a local broadcast, or passed to the interaction. A
 * lifecycle observer pauses stream playback on stop, and the refresher is started last.
 */
package com.meldalor.event.tablet.ui.view

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.contract.betplace.IBetQuoteToggle
import com.meldalor.event.tablet.domain.usecase.IFloatingEventUC
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.event.tablet.ui.widget.IFloatingEventWidget
import com.meldalor.navigation.android.IRouter
import com.meldalor.subscription.ui.view.IEventSubscriptionDialogView
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.signin.ui.data.SignInPayload

interface IFloatingEventView : IEventSubscriptionDialogView {
    val floatingEventWidget: IFloatingEventWidget
    val floatingEventPresentation: IFloatingEventUC.Presentation
    val floatingEventInteraction: IFloatingEventUC.Interaction
    val floatingEventBetSettingPresentation: IBetSettingsUC.Presentation
    val floatingEventQuoteToggle: IBetQuoteToggle

    /**
     * Every call adds a new set of LiveData observers, a new Rx subscription and a new lifecycle
     * observer. Calling it more than once for the same view lifecycle would therefore deliver each
     * state and each event more than once.
     */
    fun bindFloatingEvent(
        scopeProvider: ScopeProvider,
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        router: IRouter
    ) {
        observeIncomingEvents(viewLifecycleOwner)
        observeOutgoingEvents(scopeProvider, context, router)

        // Registering on the view lifecycle ties the stop-time pause to this view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(ActivityLifecycleListener(floatingEventInteraction))
        floatingEventInteraction.startRefresher()
    }

    private fun observeIncomingEvents(viewLifecycleOwner: LifecycleOwner) {
        floatingEventPresentation.heightState.observe(viewLifecycleOwner) {
            floatingEventWidget.acceptAspectRatioState(it)
        }

        floatingEventPresentation.eventBottomQuoteItems.observe(viewLifecycleOwner) {
            floatingEventWidget.acceptEventBottomQuotesState(it)
        }

        floatingEventPresentation.viewState.observe(viewLifecycleOwner) {
            floatingEventWidget.acceptViewState(it)
        }

        floatingEventPresentation.translationState.observe(viewLifecycleOwner) {
            floatingEventWidget.acceptTranslationState(it)
        }

        // Availability is not shown in the widget. It goes back into the interaction as a
        // ToggleStreamPlaying event, so true or false from the presentation starts or stops
        // playback.
        floatingEventPresentation.hlsTranslationAvailability.observe(viewLifecycleOwner) {
            floatingEventInteraction.acceptUiEvent(FloatingEventUIEvent.ToggleStreamPlaying(it))
        }

        floatingEventPresentation.eventMetaInfo.observe(viewLifecycleOwner) {
            floatingEventWidget.acceptHudMetaInfoState(it)
        }

        floatingEventBetSettingPresentation.betSettings.observe(viewLifecycleOwner) {
            floatingEventWidget.acceptBetSettingsState(it)
        }
    }

    private fun observeOutgoingEvents(
        scopeProvider: ScopeProvider,
        context: Context,
        router: IRouter
    ) {
        // The subscription ends with the given scope provider. Four event types are handled here,
        // and all others, for example ToggleStreamPlaying, go on to the interaction.
        floatingEventWidget.getUiEvent().subscribeInScope(scopeProvider, {
            when (it) {
                is FloatingEventUIEvent.OnAuthClicked -> router.openScreen(SignInPayload())
                is FloatingEventUIEvent.OnBetSettingsClicked -> router.openScreen(
                    BetSettingsPayload()
                )
                is FloatingEventUIEvent.SelectQuote -> floatingEventQuoteToggle.toggleQuote(it.tableEntry)
                is FloatingEventUIEvent.OnEventControllerClicked -> {
                    // The event id is not opened through the router here. It is passed on by local
                    // broadcast, and the router argument goes unused in the callee.
                    showEventIfBroadcastRegistered(
                        context,
                        it.eventId,
                        router
                    )
                }
                else -> floatingEventInteraction.acceptUiEvent(it)
            }
        })
    }

    private fun showEventIfBroadcastRegistered(context: Context, eventId: Int, router: IRouter) {
        // LocalBroadcastManager delivers the intent only inside this process, and only to
        // receivers registered for this action string. The event id travels as an Int extra that
        // the receiver has to read under the same key.
        Intent().also { intent ->
            intent.action = "TABLET_LINE_EVENT_BROADCAST"
            intent.putExtra("TABLET_LINE_EVENT_BROADCAST_EVENT_ID", eventId)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    private class ActivityLifecycleListener(
        private val floatingEventInteraction: IFloatingEventUC.Interaction
    ) : LifecycleObserver {

        /**
         * On every ON_STOP, it sends ToggleStreamPlaying(false) through the interaction, so
         * playback is paused whenever the view stops, whatever the availability was last reported
         * as.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            floatingEventInteraction.acceptUiEvent(FloatingEventUIEvent.ToggleStreamPlaying(false))
        }
    }

}
