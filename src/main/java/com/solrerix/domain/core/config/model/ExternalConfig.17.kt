package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

@Serializable
class ExternalConfig {
    @Serializable
    class Features {
        /**
         * Every field defaults to null, so keys missing from the payload decode without error, and
         * null stays distinct from false.
         */
        @Serializable
        data class BalanceSettings(
            val totalBetsProfit: TotalBetsProfit? = null,
        ) {
            @Serializable
            data class TotalBetsProfit(
                val isEnabled: Boolean? = null,
            )
        }

        @Serializable
        data class TranslationTimeout(
            val isEnabled: Boolean? = null,
        )

        /**
         * Property names are the serialized keys: Chat reads "enabled", the others "isEnabled".
         */
        @Serializable
        data class Chat(
            val enabled: Boolean? = null,
            val eltebexChatConfiguration: EltebexChatConfiguration? = null,
            val inapp: ChatInapp? = null,
        )
    }
}
