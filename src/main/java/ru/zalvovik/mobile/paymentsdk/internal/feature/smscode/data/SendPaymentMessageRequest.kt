/*
 * Serializable request body with a nullable pocket code and a channel that defaults to null.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data

import kotlinx.serialization.Serializable

@Serializable
internal data class SendPaymentMessageRequest(val pocketCode: String?, val channel: String? = null)
