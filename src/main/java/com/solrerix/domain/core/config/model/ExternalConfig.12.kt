package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the payload decode without error.
 */
@Serializable
data class ExternalConfig(
    val features: Features? = null
) {
    @Serializable
    data class Features(
        val goldBetSettings: GoldBetSettings? = null,
        val appAccessDeniedSettings: AppAccessDeniedSettings? = null
    ) {
        @Serializable
        data class GoldBetSettings(val maxStake: Double? = null)

        @Serializable
        data class AppAccessDeniedSettings(val isEnabled: Boolean? = null)
    }
}
