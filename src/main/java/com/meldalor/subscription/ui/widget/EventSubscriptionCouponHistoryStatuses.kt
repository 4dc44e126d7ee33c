/*
 * Holds the coupon outcomes that the widget draws as coloured dots, plus an optional overflow
 * count.
 */
package com.meldalor.subscription.ui.widget

data class EventSubscriptionCouponHistoryStatuses(
    val statuses: List<Status>,
    val count: Int?
) {
    enum class Status {
        UNCALCULATED,
        LOST,
        WON
    }
}
