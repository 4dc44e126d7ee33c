package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "features" key still yields a Features object whose sections are all null.
 */
@Serializable
internal data class ExternalConfigDto(
    @SerialName("features")
    val features: Features = Features()
) {
    @Serializable
    data class Features(
        @SerialName("balance_settings")
        val balanceSettings: BalanceSettings? = null,
        @SerialName("translation_timeout")
        val translationTimeout: TranslationTimeout? = null,
        @SerialName("chat")
        val chat: Chat? = null,
    ){
        /**
         * A missing "enabled" leaves chat off.
         */
        @Serializable
        data class Chat(
            @SerialName("enabled") val enabled: Boolean = false,
            @SerialName("eltebex_chat_configuration")
            val eltebexChatConfiguration: EltebexChatConfiguration? = null,
            @SerialName("inapp") val inapp: ChatInapp? = null,
        )

        /**
         * Unlike the other flags, this one defaults to true, so a "translation_timeout" object
         * without "enabled" turns the timeout on.
         */
        @Serializable
        data class TranslationTimeout(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class BalanceSettings(
            @SerialName("total_bets_profit")
            val totalBetsProfit: TotalBetsProfit? = null,
        ){
            @Serializable
            data class TotalBetsProfit(
                @SerialName("enabled") val isEnabled: Boolean = false,
            )
        }
    }
}
