/*
 * Wraps an EventCouponHistoryPayload in a navigation screen whose fragment comes from
 * EventCouponHistoryFragment.instantiate, so the payload reaches the fragment through its
 * arguments.
 */
package com.meldalor.coupon.ui.screen

import com.meldalor.coupon.ui.data.EventCouponHistoryPayload
import com.meldalor.coupon.ui.view.EventCouponHistoryFragment
import com.meldalor.navigation.android.screen.AppScreen

class EventCouponHistoryScreen(payload: EventCouponHistoryPayload)
    : AppScreen.FragmentScreen<EventCouponHistoryFragment, EventCouponHistoryPayload>(payload) {
    override fun getFragment(payload: EventCouponHistoryPayload): EventCouponHistoryFragment =
        EventCouponHistoryFragment.instantiate(payload)
}
