package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExternalConfigDto(
    private val startTime: String? = null,
    private val url: String? = null,
    private val name: String? = null,
    private val ccdpPlaceShortCode: String? = null,
    @SerialName("all_events_mode")
    private val isAllEventsMode: Boolean? = null,
    private val sports: List<String> = emptyList(),
    private val features: Features? = null,
    private val availableLanguages: List<Host>? = null,
    private val hosts: List<String> = emptyList(),
    private val wnpPlaceIds: List<WnPlace>? = null,
    private val clientSettings: ClientSettings? = null,
) {

    // Optional feature switches delivered with the external configuration.
    @Serializable
    class Features(
        private val feedback: Feedback?,
        @SerialName("event_statistics")
        private val eventStatistics: EventStatistics?,
    ) {

        /**
         * An absent "available_sources" key decodes as an empty list.
         */
        @Serializable
        data class EventStatistics(
            @SerialName("enabled")
            val isEnabled: Boolean = false,
            @SerialName("available_sources")
            val availableSources: List<Source> = emptyList(),
        ) {

            /**
             * Neither field has a default, so a source missing "alias" or "url" fails decoding.
             */
            @Serializable
            data class Source(
                val alias: String,
                val url: String,
            )
        }

        /**
         * Feedback stays on when the "enabled" key is missing, unlike event statistics, which
         * default to off.
         */
        @Serializable
        data class Feedback(
            @SerialName("enabled")
            val isEnabled: Boolean = true,
        )
    }
}
