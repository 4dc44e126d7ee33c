/*
 * Serializable request body that carries one required SMS code string to complete an operation.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data

import kotlinx.serialization.Serializable

@Serializable
internal data class CompleteOperationRequest(
    val smsCode: String
)
