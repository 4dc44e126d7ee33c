/*
 * Connects a fast bet coupon widget to its use case in both directions: presentation values are
 * pushed into couponBetWidget, and the widget's UI events are handed to fastBetInteraction.
 * Implementers supply the presentation, interaction, widget and external event handler, then call
 * bindToFastBetPlacing with a lifecycle owner and a scope.
 */
package com.meldalor.betting.ui.view.contract.betplace.fastbet

import androidx.lifecycle.LifecycleOwner
import com.meldalor.betting.domain.usecase.betplace.fastbet.IFastBetUC
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

/**
 * Base interface for views
 * which display the fast bet widget [ICouponBetWidget].
 */
interface IFastBetView {

    val fastBetPresentation: IFastBetUC.Presentation

    val fastBetInteraction: IFastBetUC.Interaction

    /**
     * Custom event handler implemented by view.
     */
    fun handleBetPlaceUiEvent(uiEvent: ExternalBetPlaceUIEvent)

    /**
     * The widget which must be connected with [fastBetPresentation] and [fastBetInteraction].
     */
    val couponBetWidget: ICouponBetWidget

    /**
     * Each call adds a full new set of observers and subscriptions, so binding twice delivers
     * every value and event twice.
     */
    fun bindToFastBetPlacing(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        observeIncomingEvents(lifecycleOwner, scope)
        observeOutgoingEvents(lifecycleOwner, scope)
    }

    private fun observeIncomingEvents(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        // LiveData observers follow lifecycleOwner, so the widget gets values only while the owner
        // is active, and gets the latest value again each time it becomes active.
        fastBetPresentation.couponBetWidgetState.observe(lifecycleOwner) { couponBetWidgetState ->
            couponBetWidget.acceptState(couponBetWidgetState)
        }
        fastBetPresentation.stake.observe(lifecycleOwner) { stake ->
            couponBetWidget.acceptStake(stake)
        }
        fastBetPresentation.inputSource.observe(lifecycleOwner) { inputSource ->
            couponBetWidget.acceptInputSource(inputSource)
        }
        // The value goes through toNullable so that the widget receives a plain nullable amount.
        fastBetPresentation.potentialWinAmount.observe(lifecycleOwner) { potentialWinAmount ->
            couponBetWidget.acceptPotentialWinAmount(potentialWinAmount.toNullable())
        }
        fastBetPresentation.carouselItems.observe(lifecycleOwner) { betCarouselItems ->
            couponBetWidget.acceptCarouselItems(betCarouselItems)
        }
        fastBetPresentation.isVisibleToUser.observe(lifecycleOwner) { isVisibleToUser ->
            couponBetWidget.acceptIsVisibleToUser(isVisibleToUser)
        }
        fastBetPresentation.eventSubscriptionEnabled.observe(lifecycleOwner) { eventSubscriptionEnabled ->
            couponBetWidget.acceptEventSubscriptionEnabled(eventSubscriptionEnabled)
        }
        fastBetPresentation.couponSubscriptionEnabled.observe(lifecycleOwner) { couponSubscriptionEnabled ->
            couponBetWidget.acceptCouponSubscriptionEnabled(couponSubscriptionEnabled)
        }
        // Each emission is a collection, and its events reach handleBetPlaceUiEvent one at a time,
        // in order.
        fastBetPresentation.externalUiEvent.subscribeInScope(scope, { uiEvents ->
            uiEvents.forEach { handleBetPlaceUiEvent(it) }
        })
    }

    private fun observeOutgoingEvents(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        // Widget UI events are forwarded unchanged, through a subscription bound to scope rather
        // than to lifecycleOwner.
        couponBetWidget.getCouponBetUiEvent().subscribeInScope(scope, { uiEvent ->
            fastBetInteraction.handleUiEvent(uiEvent)
        })
    }
}
