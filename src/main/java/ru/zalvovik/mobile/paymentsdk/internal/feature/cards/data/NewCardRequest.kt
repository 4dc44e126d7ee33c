/*
 * Request body with a new card's fields, encoded by kotlinx.serialization under each property's
 * name except the holder name.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only smsCode may be omitted at construction.
 */
@Serializable
internal data class NewCardRequest(
    val channel: String,
    val number: String,
    val cvv: String?,
    // Serialized with a lowercase "h", unlike the property name
    @SerialName("cardholderName") val cardHolderName: String?,
    val expirationMonth: Int?,
    val expirationYear: Int?,
    val rememberPocket: Boolean,
    val dradadexTid: String?,
    val smsCode: String? = null
)
