package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the version may be absent; a payload without "features" fails to decode.
 */
@Serializable
internal class ExternalConfigDto(
    @SerialName("config-version")
    val version: Int? = null,
    @SerialName("features")
    val features: Features,
) {
    @Serializable
    internal class Features(
        @SerialName("chat")
        val chat: Chat,
    ) {
        @Serializable
        data class Chat(
            @SerialName("enabled")
            val enabled: Boolean = false,
            @SerialName("eltebex-chat-configuration")
            val eltebexChatConfiguration: EltebexChatConfiguration? = null,
            @SerialName("in-app")
            val inapp: ChatInapp? = null
        ) {
            /**
             * Once this object is present, all four strings are required, and a missing one fails
             * decoding of the whole config.
             */
            @Serializable
            data class EltebexChatConfiguration(
                @SerialName("urlChat")
                val urlChat: String,
                @SerialName("urlChatApi")
                val urlChatApi: String,
                @SerialName("companyId")
                val companyId: String,
                @SerialName("channelId")
                val channelId: String,
            )

            /**
             * An absent object or field leaves in-app chat disabled with no timer.
             */
            @Serializable
            data class ChatInapp(
                @SerialName("enabled")
                val enabled: Boolean = false,
                @SerialName("autoDismissTimer")
                val autoDismissTimer: Long? = null
            )
        }
    }
}
