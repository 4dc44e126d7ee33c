package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

@Serializable
public class ExternalConfig {

    @Serializable
    public class Features {
        /**
         * Every field defaults to null, so a payload missing any of these keys still decodes
         * instead of failing.
         */
        @Serializable
        public data class Chat(
            val enabled: Boolean? = null,
            val eltebexChatConfiguration: EltebexChatConfiguration? = null,
            val inapp: ChatInapp? = null
        ) {
            @Serializable
            public data class EltebexChatConfiguration(
                val urlChat: String? = null,
                val urlChatApi: String? = null,
                val companyId: String? = null,
                val channelId: String? = null
            )
        }
    }


}
