/*
 * Navigation screen that turns a CouponHistoryPayload into a CouponHistoryFragment through that
 * fragment's instantiate factory, which receives the payload unchanged.
 */
package com.meldalor.cart.ui.screen

import com.meldalor.cart.ui.data.CouponHistoryPayload
import com.meldalor.cart.ui.view.child.CouponHistoryFragment
import com.meldalor.navigation.android.screen.AppScreen

class CouponHistoryScreen(payload: CouponHistoryPayload) :
    AppScreen.FragmentScreen<CouponHistoryFragment, CouponHistoryPayload>(payload) {

    override fun getFragment(payload: CouponHistoryPayload): CouponHistoryFragment {
        return CouponHistoryFragment.instantiate(payload)
    }
}
