/*
 * Lists, as singleton objects, the four states a coupon history subscription can be in, including
 * unavailable.
 */
package com.meldalor.history.domain.model

sealed class CouponHistorySubscription {
    object InProgress : CouponHistorySubscription()
    object Subscribed : CouponHistorySubscription()
    object NotSubscribed : CouponHistorySubscription()
    object SubscriptionUnavailable : CouponHistorySubscription()
}
