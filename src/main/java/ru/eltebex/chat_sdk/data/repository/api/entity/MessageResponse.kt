package ru.eltebex.chat_sdk.data.repository.api.entity

import com.google.gson.annotations.SerializedName

/**
 * A message as the chat server sends it (and as the SDK stores it). owner is "client" or "agent",
 * type one of "text", "file", "image", "audio", "video"; createdAt is in epoch milliseconds.
 * localId is the id the client gave a message it sent, echoed back by the server.
 */
data class MessageResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("localId") val localId: Long? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("owner") val owner: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("agentName") val agentName: String? = null,
    @SerializedName("agentAvatar") val agentAvatar: String? = null,
    @SerializedName("feedbackNeeded") val feedbackNeeded: Boolean? = null,
    @SerializedName("feedback") val feedback: String? = null,
    @SerializedName("file") val file: FileResponse? = null,
)

data class FileResponse(
    @SerializedName("url") val url: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("type") val type: String? = null,
)
