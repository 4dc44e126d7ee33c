/*
 * Adapts the fragment's coupon UI event handler into a function value, passing each received event
 * to it unchanged.
 */
package com.meldalor.cart.ui.view.child

import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent

internal class CouponHistoryFragmentRenderItemsClosure1x1x1(
    private val fragment: CouponHistoryFragment
) : (CouponHistoryIncomingUiEvent) -> Unit {

    override fun invoke(event: CouponHistoryIncomingUiEvent) {
        fragment.onCouponUiEventClickListener(event)
    }
}
