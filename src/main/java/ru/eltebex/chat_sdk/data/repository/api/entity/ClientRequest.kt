package ru.eltebex.chat_sdk.data.repository.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Registers a client of a channel, or updates its data when token names an existing one.
 */
data class ClientRequest(
    @SerializedName("companyId") val companyId: String,
    @SerializedName("channelId") val channelId: String,
    @SerializedName("token") val token: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: Long?,
    @SerializedName("additionalId") val additionalId: String?,
    @SerializedName("platform") val platform: String,
    @SerializedName("appPackage") val appPackage: String,
)

data class ClientResponse(
    @SerializedName("token") val token: String? = null,
)
