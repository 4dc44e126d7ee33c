/*
 * Serializable request payload for registering a push token, where the token is required and the
 * service type, installation id, client code and language may be null.
 */
package com.meldalor.subscription.commons.network.request

import java.io.Serializable

class PushRegistrationRequest(
    val platform: String = "android",
    val serviceType: String?,
    val token: String,
    val mindboxInstallationId: String?,
    val clientCode: Long?,
    val lang: String?
) : Serializable
