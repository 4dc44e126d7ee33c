/*
 * Wraps an app store identifier string; toString returns the raw value unchanged.
 */
package ru.jalnovio.mirpay.sdk.api.configuration.model

/** Идентификатор аппстора */
@JvmInline
public value class AppStoreId(public val rawValue: String) {
    override fun toString(): String = rawValue
}
