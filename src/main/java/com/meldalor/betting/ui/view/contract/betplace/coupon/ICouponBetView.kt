/*
 * Binds a coupon bet widget to the coupon use case in both directions: presentation state flows
 * into the widget, and the widget's UI events flow back to the interaction. Implementers supply
 * the interaction, presentation, widget and handleBetPlaceUiEvent, then call bindToBetPlacing.
 * LiveData observers end with the lifecycle owner, while stream subscriptions are tied to the
 * given scope provider.
 */
package com.meldalor.betting.ui.view.contract.betplace.coupon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

interface ICouponBetView {

    val betInteraction: ICouponUC.Interaction

    val betPresentation: ICouponUC.Presentation

    val couponBetWidget: ICouponBetWidget

    /**
     * Call this once per binding, because calling it again registers another observer on each
     * LiveData and the widget would then get every update more than once.
     */
    fun bindToBetPlacing(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        observeIncomingEvents(lifecycleOwner, scope)
        observeOutgoingEvents(lifecycleOwner, scope)
    }

    fun handleBetPlaceUiEvent(uiEvent: ExternalBetPlaceUIEvent)

    private fun observeIncomingEvents(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        betPresentation.couponBetWidgetState.observe(lifecycleOwner, Observer { couponBetWidget.acceptState(it) })
        betPresentation.stake.observe(lifecycleOwner, Observer { couponBetWidget.acceptStake(it) })
        betPresentation.inputSource.observe(lifecycleOwner, Observer { couponBetWidget.acceptInputSource(it) })
        // The potential win amount and the express coefficient change arrive wrapped and reach the
        // widget through toNullable().
        betPresentation.potentialWinAmount.observe(
            lifecycleOwner,
            Observer { couponBetWidget.acceptPotentialWinAmount(it.toNullable()) }
        )
        betPresentation.carouselItems.observe(lifecycleOwner, Observer { couponBetWidget.acceptCarouselItems(it) })
        betPresentation.isVisibleToUser.observe(lifecycleOwner, Observer { couponBetWidget.acceptIsVisibleToUser(it) })
        betPresentation.systemInfo.observe(lifecycleOwner, Observer { couponBetWidget.acceptSystemInfo(it) })
        betPresentation.expressCoefficientChange.observe(
            lifecycleOwner, Observer { couponBetWidget.acceptExpressCoefficent(it.toNullable()) }
        )
        betPresentation.eventSubscriptionEnabled.observe(
            lifecycleOwner, Observer { couponBetWidget.acceptEventSubscriptionEnabled(it) }
        )
        betPresentation.couponSubscriptionEnabled.observe(
            lifecycleOwner, Observer { couponBetWidget.acceptCouponSubscriptionEnabled(it) }
        )
        // These two are streams rather than LiveData, so they are bound to the scope instead of
        // the lifecycle owner.
        betPresentation.scrollCarouselToStart.subscribeInScope(scope, { couponBetWidget.scrollCarouselToStart() })
        // Each emission is a collection of events, and each one is passed in turn to the
        // implementer's handleBetPlaceUiEvent.
        betPresentation.externalUiEvent.subscribeInScope(scope, { it.forEach { handleBetPlaceUiEvent(it) } })
    }

    private fun observeOutgoingEvents(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        // This is the only outgoing path: each widget UI event goes to the interaction unchanged.
        couponBetWidget.getCouponBetUiEvent().subscribeInScope(scope, { betInteraction.handleUiEvent(it) })
    }
}
