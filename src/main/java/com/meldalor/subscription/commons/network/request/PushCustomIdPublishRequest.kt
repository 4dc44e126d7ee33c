/*
 * Immutable request payload holding three strings: a type, a custom id and a device id.
 */
package com.meldalor.subscription.commons.network.request

class PushCustomIdPublishRequest(
    val type: String,
    val customId: String,
    val deviceId: String
)
