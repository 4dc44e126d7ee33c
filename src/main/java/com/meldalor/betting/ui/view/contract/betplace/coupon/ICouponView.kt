/*
 * Binds a coupon widget to the coupon use case: the coupon LiveData feeds the widget, and the
 * widget's UI events go back to the interaction. Call bindToCoupon once after the three properties
 * are available.
 */
package com.meldalor.betting.ui.view.contract.betplace.coupon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.coupon.ui.widget.ICouponWidget
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

interface ICouponView {

    val betInteraction: ICouponUC.Interaction

    val betPresentation: ICouponUC.Presentation

    val couponWidget: ICouponWidget

    /**
     * Incoming state needs only the lifecycle owner, while the outgoing stream also needs the
     * scope.
     */
    fun bindToCoupon(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        observeIncomingEvents(lifecycleOwner)
        observeOutgoingEvents(lifecycleOwner, scope)
    }

    private fun observeIncomingEvents(
        lifecycleOwner: LifecycleOwner
    ) {
        betPresentation.coupon.observe(lifecycleOwner, Observer { couponWidget.acceptCoupon(it) })
    }

    private fun observeOutgoingEvents(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
        couponWidget.getCouponUiEvent().subscribeInScope(scope, {
            // Raw widget events are wrapped in CouponEvent before they reach the same
            // handleUiEvent that ICouponBetView feeds directly.
            betInteraction.handleUiEvent(InternalBetPlaceUIEvent.CouponEvent(it))
        })
    }
}
