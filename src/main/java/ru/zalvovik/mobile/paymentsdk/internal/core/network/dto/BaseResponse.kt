/*
 * Generic wrapper for a server reply: a status string plus optional typed data or error.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class BaseResponse<T : Any>(
    val status: String,
    val responseData: T? = null,
    val error: ErrorResponse? = null,
)
