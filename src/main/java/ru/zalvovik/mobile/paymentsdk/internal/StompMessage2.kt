package ru.zalvovik.mobile.paymentsdk.internal

/**
 * The payload holds the raw message body, which DecodingFlow parses as JSON.
 */
internal data class StompMessage2(
    val stompCommand: String,
    val payload: String
)
