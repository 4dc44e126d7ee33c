/*
 * Pairs a marker string with a flag for whether it is subscribed.
 */
package com.meldalor.subscription.domain.model

data class ResultSubscription(
    val marker: String,
    val isSubscribed: Boolean
)
