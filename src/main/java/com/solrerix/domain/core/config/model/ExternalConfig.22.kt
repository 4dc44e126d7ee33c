package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

@Serializable
class ExternalConfig {

    @Serializable
    class Features {
        @Serializable
        data class HmsPush(
            val isEnabled: Boolean? = null,
        )

        /**
         * Unlike the other fields, offerVersionUpdateSeconds has no default, so decoding fails
         * when it is absent.
         */
        @Serializable
        data class OffersSettings(
            val offerVersionUpdateSeconds: Long,
        )

        @Serializable
        data class DefaultBetLimits(
            val minSingle: Double? = null,
            val max: Double? = null,
        )
    }

}
