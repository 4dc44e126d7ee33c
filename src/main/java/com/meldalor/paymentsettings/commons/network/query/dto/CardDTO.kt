/*
 * One saved card as read from JSON, implementing java.io.Serializable.
 */
package com.meldalor.paymentsettings.commons.network.query.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson does not enforce Kotlin non-null types, so a missing bankName, mask or nameOnCard key still
 * yields null at runtime.
 */
class CardDTO(
        @SerializedName("bankName")
        val bankName: String,
        @SerializedName("mask")
        val mask: String,
        @SerializedName("nameOnCard")
        val cardholderName: String,
        @SerializedName("issuer")
        val issuerName: String?,
        @SerializedName("expMonth")
        val expirationMonth: Int,
        @SerializedName("expYear")
        val expirationYear: Int,
        @SerializedName("humanReadableName")
        val cardName: String?,
        @SerializedName("logo")
        val logoUrl: String?,
        @SerializedName("favorite")
        val isFavorite: Boolean
): Serializable
