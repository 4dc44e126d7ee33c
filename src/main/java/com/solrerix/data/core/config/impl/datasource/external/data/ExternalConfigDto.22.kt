package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so an absent key decodes as null rather than
 * failing the whole config.
 */
@Serializable
public data class ExternalConfigDto(
    val features: Features? = null,
) {
    /**
     * Settings used by different betting features.
     */
    @Serializable
    public data class Features(
        val offersSettings: OffersSettings? = null,
        val bettingTermsV2: BettingTermsV2? = null,
        val defaultBetLimits: DefaultBetLimits? = null,
    ) {
        /**
         * The JSON key is "offerVersionUpdate"; only the Kotlin name carries the Seconds suffix.
         */
        @Serializable
        public data class OffersSettings(
            @SerialName("offerVersionUpdate")
            val offerVersionUpdateSeconds: Long? = null,
        )

        @Serializable
        public data class BettingTermsV2(
            val enabled: Boolean? = null,
        )

        @Serializable
        public data class DefaultBetLimits(
            val minSingle: Double? = null,
            val max: Double? = null,
        )
    }
}
