package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigDTO : Serializable {
    class Features {
        data class EventsSettings(
            @SerializedName("displayed_score")
            val displayedScore: DisplayedScore? = null,
        ) {
            /**
             * A null sports list means the key was absent, which is not the same as an empty list.
             */
            data class DisplayedScore(
                val sports: List<Int>? = null,
            )
        }

        /**
         * Every field is nullable, so a payload that leaves out a key yields null here instead of
         * failing to parse.
         */
        data class AdvertInfo(
            @SerializedName("timeout_millis")
            val timeoutMillis: Long?,
            @SerializedName("adid_settings")
            val adidSettings: AdidSettings?,
            @SerializedName("oaid_settings")
            val oaidSettings: OaidSettings?,
            @SerializedName("appsFlyerUID_settings")
            val appsFlyerUIDSettings: AppsFlyerUIDSettings?
        ) {
            data class AdidSettings(
                @SerializedName("enabled")
                val enabled: Boolean?,
                @SerializedName("timeout_millis")
                val timeoutMillis: Long?
            )

            data class OaidSettings(
                @SerializedName("enabled")
                val enabled: Boolean?,
                @SerializedName("timeout_millis")
                val timeoutMillis: Long?
            )

            data class AppsFlyerUIDSettings(
                @SerializedName("timeout_millis")
                val timeoutMillis: Long?
            )
        }
    }

    data class ApiEndpoint(
        val serverName: String,
        private val _scheme: String? = null,
        val hosts: List<Host>? = null,
        @SerializedName("checkApiState")
        val isCheckApiState: Boolean = false
    ) : Serializable {
        /**
         * Falls back to "https" when the stored scheme is null, empty or whitespace-only; any
         * other value is returned as stored, so a value like "http" passes through unchanged.
         */
        val scheme: String
            get() = {
                if (_scheme.isNullOrBlank()) "https"
                else _scheme
            }()

        data class Host(val url: String) : Serializable
    }

    data class Transfer(
        val enabled: Boolean,
        @SerializedName("app_download_link")
        val appDownloadLink: String
    ) : Serializable

    data class Casino(val enabled: Boolean, val freespinsEnabled: Boolean) :
        Serializable
}
