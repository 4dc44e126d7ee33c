/*
 * Navigation screen that holds a single-coupon payload and builds its fragment through the
 * fragment's instantiate factory, passing the same payload.
 */
package com.meldalor.history.impl.ui.screen

import com.meldalor.history.api.ui.data.SingleCouponHistoryPayload
import com.meldalor.history.impl.ui.view.SingleCouponHistoryFragment
import com.meldalor.navigation.api.screen.AppScreen

class SingleCouponHistoryScreen(payload: SingleCouponHistoryPayload) : AppScreen.FragmentScreen<SingleCouponHistoryFragment, SingleCouponHistoryPayload>(payload) {

    override fun getFragment(payload: SingleCouponHistoryPayload) = SingleCouponHistoryFragment.instantiate(payload)

}
