/*
 * Wraps a session identifier string and rejects blank values at construction.
 */
package ru.jalnovio.mirpay.sdk.ipc.data.model.auth

@JvmInline
internal value class SessionId(val value: String) {
    init {
        require(value.isNotBlank()) { "value is blank" }
    }
}
