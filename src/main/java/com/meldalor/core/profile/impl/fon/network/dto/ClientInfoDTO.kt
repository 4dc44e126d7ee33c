/*
 * Carries client contact details, their confirmation flags and account timestamps, deserialized by
 * Gson from a JSON response.
 */
package com.meldalor.core.profile.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The annotated properties are filled from the JSON keys registrationTime and firstIdentTime.
 */
data class ClientInfoDTO(
    val name: String,
    val phoneNumber: String?,
    val phoneNumberConfirmed: Boolean,
    val email: String?,
    val emailConfirmed: Boolean,
    // всё в секундах
    @SerializedName("registrationTime")
    val registrationTimeSeconds: Long?,
    @SerializedName("firstIdentTime")
    val firstIdentTimeSeconds: Long?,
)
