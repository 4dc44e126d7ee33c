/*
 * Configures kotlinx JSON to write default values, skip unknown keys, coerce unusable input values
 * to defaults and omit nulls.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator: (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) = with(builder) {
        encodeDefaults = true
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }
}
