package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

// Remote configuration model; the nested Features types hold optional feature settings.
@Serializable
class ExternalConfig {
    @Serializable
    class Features {
        /**
         * Every field defaults to null, so keys missing from the remote payload decode to null
         * instead of failing.
         */
        @Serializable
        data class QuickGames(
            val isEnabled: Boolean? = null,
            val games: List<String>? = null,
            val isNativeLobbyEnabled: Boolean? = null
        )

        @Serializable
        data class MeldalorStatistics(
            val isEnabled: Boolean? = null,
            val serverName: String? = null
        )
    }
}
