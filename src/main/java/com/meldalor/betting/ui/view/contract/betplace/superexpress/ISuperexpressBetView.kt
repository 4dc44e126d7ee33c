/*
 * Connects a superexpress bet widget to its use case in both directions: presentation streams push
 * state into the widget, and the widget's UI events are sent back to the interaction object.
 * bindToSuperexpressBetPlacing is the single entry point. It hides the widget and then starts both
 * directions of observation, tied to the given lifecycle owner. Implementers supply the widget,
 * the presentation and interaction objects, the visibility callback and the handling of external
 * UI events.
 */
package com.meldalor.betting.ui.view.contract.betplace.superexpress

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC
import com.meldalor.betting.ui.event.ExternalSuperexpressBetPlaceUIEvent
import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget
import com.meldalor.core.ui.view.LifecycleDisposable
import io.reactivex.rxkotlin.addTo

interface ISuperexpressBetView {

    fun requestBetWidgetVisibility(visibility: Int)

    val superexpressBetWidget: ISuperexpressBetWidget
    val superexpressBetInteraction: ISuperexpressBetUC.Interaction
    val superexpressBetPresentation: ISuperexpressBetUC.Presentation

    fun handleSuperexpressBetPlaceUiEvent(uiEvent: ExternalSuperexpressBetPlaceUIEvent)

    fun bindToSuperexpressBetPlacing(
        lifecycleOwner: LifecycleOwner
    ) {
        // Hidden before observing and shown again by the first betInputState emission, so the
        // widget never appears before it has an input state, even when one is already held.
        requestBetWidgetVisibility(View.GONE)
        // Presentation observers are attached before the widget's own event stream is subscribed.
        observeIncomingEvents(lifecycleOwner)
        observeOutgoingEvents(lifecycleOwner)
    }

    private fun observeIncomingEvents(lifecycleOwner: LifecycleOwner) {

        with(superexpressBetPresentation) {
            // Each presentation value is passed to the widget unchanged; the widget decides how to
            // show it.
            outcomesCount.observe(lifecycleOwner) {
                superexpressBetWidget.acceptOutcomesCount(it)
            }
            showSignInRequirement.observe(lifecycleOwner) {
                superexpressBetWidget.acceptIsSignedIn(it)
            }
            stake.observe(lifecycleOwner) {
                superexpressBetWidget.acceptStake(it)
            }
            betInputState.observe(lifecycleOwner) {
                superexpressBetWidget.acceptInputState(it)
                // The widget stays hidden until the first input state arrives
                requestBetWidgetVisibility(View.VISIBLE)
            }
            inputSource.observe(lifecycleOwner) {
                superexpressBetWidget.acceptInputSource(it)
            }

            carouselItems.observe(lifecycleOwner) {
                superexpressBetWidget.acceptCarouselItems(it)
            }
            isVisibleToUser.observe(lifecycleOwner) {
                superexpressBetWidget.acceptIsVisibleToUser(it)
            }

            // The subscription is added to the container that LifecycleDisposable hands to this
            // block, so its lifetime follows that lifecycle-bound object rather than this
            // interface.
            LifecycleDisposable(lifecycleOwner) {
                externalUiEvent
                    .subscribe {
                        // External events arrive as a collection and are handled one by one, in
                        // collection order; an empty collection does nothing.
                        it.forEach { handleSuperexpressBetPlaceUiEvent(it) }
                    }
                    .addTo(it)
            }
        }
    }

    private fun observeOutgoingEvents(lifecycleOwner: LifecycleOwner) {
        LifecycleDisposable(lifecycleOwner) {
            // Every widget UI event is forwarded unchanged to the interaction, which makes this
            // the only path from the widget back to the use case.
            superexpressBetWidget
                .superexpressUiEvent
                .subscribe { event ->
                    superexpressBetInteraction.handleUiEvent(event)
                }
                .addTo(it)
        }
    }
}
