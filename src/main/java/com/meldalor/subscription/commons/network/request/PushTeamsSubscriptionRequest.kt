/*
 * Request payload that pairs one device and language with a list of integer team ids.
 */
package com.meldalor.subscription.commons.network.request

class PushTeamsSubscriptionRequest(
    val lang: String,
    val deviceId: String,
    val teamIds: List<Int>
)
