/*
 * Navigation screen that opens the single coupon history fragment, passing the payload given at
 * construction to the fragment it creates.
 */
package com.meldalor.history.ui.screen

import com.meldalor.history.ui.data.SingleCouponHistoryPayload
import com.meldalor.history.ui.view.SingleCouponHistoryFragment
import com.meldalor.navigation.android.screen.AppScreen

class SingleCouponHistoryScreen(
    payload: SingleCouponHistoryPayload
) : AppScreen.FragmentScreen<SingleCouponHistoryFragment, SingleCouponHistoryPayload>(payload) {

    /**
     * Builds a new fragment from the payload through its instantiate factory on each call.
     */
    override fun getFragment(payload: SingleCouponHistoryPayload): SingleCouponHistoryFragment {
        return SingleCouponHistoryFragment.instantiate(payload)
    }
}
