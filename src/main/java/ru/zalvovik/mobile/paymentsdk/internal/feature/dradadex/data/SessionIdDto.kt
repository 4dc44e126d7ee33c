/*
 * Serializable holder for a session id, read from and written to the JSON key "tid".
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.dradadex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SessionIdDto(
    @SerialName("tid")
    val sessionId: String,
)
