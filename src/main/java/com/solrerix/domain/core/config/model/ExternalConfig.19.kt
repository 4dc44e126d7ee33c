package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so payloads missing any key still decode, and an absent value
 * stays distinct from false or empty.
 */
@Serializable
data class ExternalConfig(
    private val features: Features? = null
) {

    @Serializable
    data class Features(
        val chat: Chat? = null,
        val landingCookies: LandingCookies? = null
    ) {

        /**
         * Private properties are still serialized but cannot be read outside this class.
         */
        @Serializable
        data class Chat(
            private val enabled: Boolean? = null,
            private val eltebexChatConfiguration: EltebexChatConfiguration? = null,
            private val inapp: ChatInapp? = null
        ) {

            @Serializable
            data class ChatInapp(
                val enabled: Boolean? = null,
                val autoDismissTimer: Long? = null
            )
        }

        @Serializable
        data class LandingCookies(
            val isEnabled: Boolean? = null,
            val hosts: List<String>? = null
        )
    }

}
