/*
 * Connects a single bet widget to its use case in both directions: presentation values and signals
 * are pushed into singleBetWidget, and the widget's UI events go to betInteraction.
 * bindToBetPlacing wires both directions and then enables coupon updates, and visibility changes
 * are also reported to the implementer through onSingleBetVisibilityChanged.
 */
package com.meldalor.betting.ui.view.contract.betplace.singlebet

import androidx.lifecycle.LifecycleOwner
import com.meldalor.betting.domain.usecase.betplace.singlebet.ISingleBetUC
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.widget.core.betplace.ISingleBetWidget
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

/**
 * Base interface for views
 * which display the single bet widget [ISingleBetWidget].
 *
 */
interface ISingleBetView {

    val betPresentation: ISingleBetUC.Presentation

    val betInteraction: ISingleBetUC.Interaction

    /**
     * Custom event handler implemented by view.
     */
    fun handleBetPlaceUiEvent(uiEvent: ExternalBetPlaceUIEvent)

    /**
     * The widget which must be connected with [betPresentation] and [betInteraction].
     */
    val singleBetWidget: ISingleBetWidget

    /**
     * Each call registers another full set of observers and subscriptions, so repeated calls
     * duplicate every delivery.
     */
    fun bindToBetPlacing(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        observeIncomingEvents(lifecycleOwner, scope)
        observeOutgoingEvents(lifecycleOwner, scope)
        // Coupon updates are enabled only after both directions are wired, so the widget and the
        // interaction are already listening when updates start.
        betInteraction.enableCouponUpdates()
    }

    private fun observeIncomingEvents(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        betPresentation.showSignInRequirement.observe(lifecycleOwner) { isSignedIn ->
            singleBetWidget.acceptIsSignedIn(isSignedIn)
        }
        betPresentation.stake.observe(lifecycleOwner) { stake ->
            singleBetWidget.acceptStake(stake)
        }
        betPresentation.stakeInputState.observe(lifecycleOwner) { betInputState ->
            singleBetWidget.acceptInputState(betInputState)
        }
        betPresentation.inputSource.observe(lifecycleOwner) { inputSource ->
            singleBetWidget.acceptInputSource(inputSource)
        }
        betPresentation.potentialWinAmount.observe(lifecycleOwner) { potentialWinAmount ->
            singleBetWidget.acceptPotentialWinAmount(potentialWinAmount.toNullable())
        }
        betPresentation.carouselItems.observe(lifecycleOwner) { betCarouselItems ->
            singleBetWidget.acceptCarouselItems(betCarouselItems)
        }
        // Each visibility value goes to the widget first and then to the
        // onSingleBetVisibilityChanged hook, so the hook runs after the widget has its new state.
        betPresentation.isVisibleToUser.observe(lifecycleOwner) { isVisibleToUser ->
            singleBetWidget.acceptIsVisibleToUser(isVisibleToUser)
            onSingleBetVisibilityChanged(isVisibleToUser)
        }
        betPresentation.singleBetInfo.observe(lifecycleOwner) { singleBetInfo ->
            singleBetWidget.acceptSingleBetInfo(singleBetInfo)
        }
        betPresentation.eventSubscriptionEnabled.observe(lifecycleOwner) { eventSubscriptionEnabled ->
            singleBetWidget.acceptEventSubscriptionEnabled(eventSubscriptionEnabled)
        }
        betPresentation.couponSubscriptionEnabled.observe(lifecycleOwner) { couponSubscriptionEnabled ->
            singleBetWidget.acceptCouponSubscriptionEnabled(couponSubscriptionEnabled)
        }
        // The emitted value is ignored, and every emission triggers one scroll back to the start.
        betPresentation.scrollCarouselToStart.subscribeInScope(scope, {
            singleBetWidget.scrollCarouselToStart()
        })
        // External events arrive as collections and are passed to handleBetPlaceUiEvent one by
        // one, in order.
        betPresentation.externalUiEvent.subscribeInScope(scope, { uiEvents ->
            uiEvents.forEach { handleBetPlaceUiEvent(it) }
        })
    }

    private fun observeOutgoingEvents(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        // Every widget UI event is forwarded unchanged to betInteraction for as long as the
        // subscription bound to scope lives.
        singleBetWidget.uiEvent.subscribeInScope(scope, { uiEvent ->
            betInteraction.handleUiEvent(uiEvent)
        })
    }

    /**
     * Called when the single bet widget changes its visibility.
     */
    fun onSingleBetVisibilityChanged(isVisibleToUser: Boolean)

}
