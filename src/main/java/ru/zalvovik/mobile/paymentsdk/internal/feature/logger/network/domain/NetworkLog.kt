/*
 * Holds one serializable network log record: its level, source, message and optional exception,
 * plus the SDK, merchant and device it came from.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain

import kotlinx.serialization.Serializable

/**
 * Timestamp defaults to the current time in milliseconds when the record is built.
 */
@Serializable
internal data class NetworkLog(
    val timestamp: Long = System.currentTimeMillis(),
    val sdkVersion: String,
    val platform: String = "android",
    val paymentId: String? = null,
    val merchant: String,
    val level: LogLevel,
    val source: String,
    val message: String,
    val exception: String?,
    val device: String,
    val osVersion: String,
) {
    internal companion object
}
