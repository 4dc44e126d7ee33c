package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExternalConfigDto {
    @Serializable
    class Features {
        /**
         * Every field has a default, so missing keys still decode, leaving the feature disabled
         * and optional values null.
         */
        @Serializable
        data class QuickGames(
            @SerialName("enabled") val isEnabled: Boolean = false,
            val games: List<String>? = null,
            @SerialName("native_lobby_enabled") val isNativeLobbyEnabled: Boolean = false,
        )

        /**
         * The JSON key is "enabled", matching QuickGames.
         */
        @Serializable
        data class MeldalorStatistics(
            @SerialName("enabled") val isEnabled: Boolean = false,
            @SerialName("server_name") val serverName: String? = null,
        )
    }
}
