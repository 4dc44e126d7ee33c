/*
 * Wraps a single SMS code string in a serializable request object.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data

import kotlinx.serialization.Serializable

@Serializable
internal data class CheckMessageRequest(
        val smsCode: String
)
