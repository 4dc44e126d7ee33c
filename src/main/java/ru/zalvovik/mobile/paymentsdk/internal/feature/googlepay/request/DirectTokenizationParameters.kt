/*
 * Holds a protocol version and public key, serialized to JSON under these property names.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request

import kotlinx.serialization.Serializable

@Serializable
internal data class DirectTokenizationParameters(
    val protocolVersion: String,
    val publicKey: String,
)
