/*
 * A no-argument function value that calls the fragment's retry click handler.
 */
package com.meldalor.cart.ui.view.child

internal class CouponHistoryFragmentRenderItemsClosure1x1x2(
    private val fragment: CouponHistoryFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onRetryClickListener()
    }
}
