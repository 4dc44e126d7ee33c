/*
 * A no-argument function value that calls the fragment's auth click handler.
 */
package com.meldalor.cart.ui.view.child

internal class CouponHistoryFragmentRenderItemsClosure1x1x3(
    private val fragment: CouponHistoryFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onAuthClickListener()
    }
}
