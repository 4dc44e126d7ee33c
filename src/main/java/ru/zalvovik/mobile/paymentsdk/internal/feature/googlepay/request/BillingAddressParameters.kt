/*
 * Billing address option nested in the card parameters; the readiness check sends format "FULL".
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request

import kotlinx.serialization.Serializable

@Serializable
internal data class BillingAddressParameters(
    val format: String
)
