package ru.zalvovik.mobile.paymentsdk.internal

/**
 * The payload holds the raw message body, which DecodingFlow parses as JSON.
 */
data class StompMessage(
    val command: String,
    val payload: String
)
