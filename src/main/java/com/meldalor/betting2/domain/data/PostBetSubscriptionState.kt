/*
 * Three flags: whether event subscription is visible, and whether the event and coupon
 * subscriptions are checked.
 */
package com.meldalor.betting2.domain.data

data class PostBetSubscriptionState(
    val isSubscriptionToEventVisible: Boolean,
    val isSubscribedToEventChecked: Boolean,
    val isSubscribedToCouponChecked: Boolean
)
