/*
 * Three flags telling whether event subscription is shown and which subscriptions are checked.
 */
package com.meldalor.betting.api.domain.data

data class PostBetSubscriptionState(
    val isSubscriptionToEventVisible: Boolean,
    val isSubscribedToEventChecked: Boolean,
    val isSubscribedToCouponChecked: Boolean
)
