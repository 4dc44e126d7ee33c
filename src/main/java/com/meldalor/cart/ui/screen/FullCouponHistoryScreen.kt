/*
 * Navigation screen wrapping a FullCouponHistoryPayload: it hands the payload to FragmentScreen,
 * and getFragment turns that payload into a FullCouponHistoryFragment.
 */
package com.meldalor.cart.ui.screen

import com.meldalor.history.api.ui.data.FullCouponHistoryPayload
import com.meldalor.history.impl.ui.view.FullCouponHistoryFragment
import com.meldalor.navigation.api.screen.AppScreen

class FullCouponHistoryScreen(payload: FullCouponHistoryPayload) :
    AppScreen.FragmentScreen<FullCouponHistoryFragment, FullCouponHistoryPayload>(payload) {
    /**
     * Delegates to the fragment's instantiate factory with the given payload.
     */
    override fun getFragment(payload: FullCouponHistoryPayload): FullCouponHistoryFragment {
        return FullCouponHistoryFragment.instantiate(payload)
    }
}
