package ru.eltebex.chat_sdk.data.repository.api.entity

import com.google.gson.annotations.SerializedName

/**
 * First event of the socket: the client's token and the history of the conversation.
 */
data class InitChatResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("messages") val messages: List<MessageResponse>? = null,
)

/** What the converters make of an InitChatResponse. */
data class InitChatResult(
    val clientToken: String?,
    val messages: List<ru.eltebex.chat_sdk.entity.EltebexMessage>,
)
