/*
 * Holds a list of outcome statuses plus a count that may be null.
 */
package com.meldalor.subscription.commons.ui.data

data class EventSubscriptionCouponHistoryStatuses(
    val statuses: List<Status>,
    val count: Int?
) {
    enum class Status { UNCALCULATED, LOST, WON }
}
