/*
 * Request body for a stored card; only cvv and smsCode may be omitted when built.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data

import kotlinx.serialization.Serializable

@Serializable
internal data class SavedCardRequest(
    val channel: String,
    val pocketCode: String?,
    val masterpassToken: String?,
    val cvv: String? = null,
    val smsCode: String? = null,
    val dradadexTid: String?
)
