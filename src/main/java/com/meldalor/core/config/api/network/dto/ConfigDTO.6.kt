package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigDTO : Serializable {

    class Features
    internal constructor(
        @SerializedName("app_review")
        val feedback: Feedback? = null,
        @SerializedName("lottery")
        val lottery: Lottery? = null
    ) {

        // Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps
        // these defaults for keys missing from the JSON; here a missing key leaves the section
        // enabled.
        data class BonusesSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ) : Serializable

        data class AboutSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ) : Serializable

        data class PromoSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true,
            @SerializedName("custom_url")
            val customUrl: String? = null
        ) : Serializable

        data class RemoteIdent(
            @SerializedName("messengers")
            val messengers: List<String>? = null
        ) : Serializable

        // A missing key leaves this disabled, unlike the bonuses, about and promo sections, which
        // default to enabled.
        class MatchCenterEventStatistics(
            @SerializedName("enabled")
            val isEnabled: Boolean = false
        ) : Serializable

        data class SmartFilterEvents(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("filter_id")
            val filterId: Int? = null
        ) : Serializable

        data class EventStatistics(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("available_sources")
            val availableSources: List<Source> = emptyList()
        ) : Serializable {
            /**
             * With no defaults there is no no-arg constructor, so Gson fills fields without Kotlin
             * null checks; a missing "alias" or "url" ends up null despite the non-null types.
             */
            data class Source(
                val alias: String,
                val url: String
            )
        }

        data class Feedback(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        )

        data class QuickGames(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("games")
            val games: List<String>? = null,
            @SerializedName("native_lobby_enabled")
            val isNativeLobbyEnabled: Boolean = false
        )

        data class Lottery(
            @SerializedName("enabled")
            val isEnabled: Boolean = false
        )

        data class FavoriteTeams(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("teams")
            val teams: List<Team> = emptyList()
        ) {
            /**
             * Keys must be exactly "id" and "name"; a missing id reads as 0.
             */
            data class Team(
                val id: Int,
                val name: String
            )
        }
    }
}
