/*
 * Subscription flag for a result identified by its marker string.
 */
package com.meldalor.subscription.api.domain.data

data class ResultSubscription(
    val marker: String,
    val isSubscribed: Boolean,
)
