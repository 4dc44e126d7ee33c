/*
 * Defines the four fixed states a coupon-history subscription can be in, as singleton objects.
 */
package com.meldalor.history.api.domain.model

sealed class CouponHistorySubscription {
    object InProgress : CouponHistorySubscription()
    object Subscribed : CouponHistorySubscription()
    object NotSubscribed : CouponHistorySubscription()
    object SubscriptionUnavailable : CouponHistorySubscription()
}
