package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so payloads missing keys still decode; absent sections become null.
 */
@Serializable
data class ExternalConfigDto(

    @SerialName("features")
    val features: Features? = null
) {

    @Serializable
    data class Features(

        @SerialName("about_settings")
        val aboutSettings: AboutSettings? = null,

        @SerialName("promo_settings")
        val promoSettings: PromoSettings? = null,

        @SerialName("match_center_event_statistics")
        val matchCenterEventStatistics: MatchCenterEventStatistics? = null
    ) {

        @Serializable
        data class AboutSettings(

            @SerialName("enabled")
            val isEnabled: Boolean = true
        )

        /**
         * Promo stays on when "enabled" is absent; customUrl is null unless sent.
         */
        @Serializable
        data class PromoSettings(

            @SerialName("enabled")
            val isEnabled: Boolean = true,

            @SerialName("custom_url")
            val customUrl: String? = null
        )

        /**
         * Unlike the other sections, statistics stay off when "enabled" is absent.
         */
        @Serializable
        class MatchCenterEventStatistics(

            @SerialName("enabled")
            val isEnabled: Boolean = false
        )
    }
}
