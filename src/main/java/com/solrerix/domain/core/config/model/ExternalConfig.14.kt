package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * No defaults here, so decoding fails if any top-level key is missing.
 */
@Serializable
data class ExternalConfig(
    val appName: String,
    val appFullName: String,
    val bookmakerId: String,
    val api: Api,
    val features: Features,
    val theme: Theme
) {

    /**
     * Absent sections or flags decode as null, which stays distinct from an explicit false.
     */
    @Serializable
    data class Features(
        val about: AboutSettings? = null,
        val promo: PromoSettings? = null,
        val matchCenterEventStatistics: MatchCenterEventStatistics? = null
    ) {
        @Serializable
        data class AboutSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class PromoSettings(
            val isEnabled: Boolean? = null,
            val customUrl: String? = null
        )

        @Serializable
        data class MatchCenterEventStatistics(
            val isEnabled: Boolean? = null
        )
    }

}
