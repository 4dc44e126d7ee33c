package ru.eltebex.chat_sdk.data.repository.api.entity

import com.google.gson.annotations.SerializedName

/**
 * What the client writes to the socket: "init" (first, with token, company and channel),
 * "message" (a text with its localId) and "feedback" (a rating of an agent's message).
 * The server answers "init" with an "initChat" event ({token, messages}), and sends "message"
 * ({message}) for new and changed messages, "remove" ({messageId}) and "error" ({error}).
 */
data class SocketRequest(
    @SerializedName("type") val type: String,
    @SerializedName("token") val token: String? = null,
    @SerializedName("companyId") val companyId: String? = null,
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("localId") val localId: Long? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("messageId") val messageId: Long? = null,
    @SerializedName("feedback") val feedback: String? = null,
)
