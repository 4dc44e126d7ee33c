/*
 * Payment direction decoded from "refill" or "withdraw"; any other string fails to decode.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class PaymentMethodResponse {
    @SerialName("refill")
    REFILL,

    @SerialName("withdraw")
    WITHDRAW,
}
