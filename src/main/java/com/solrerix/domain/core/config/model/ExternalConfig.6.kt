package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * features has no default, so standard Json decoding fails without that key; explicit null passes.
 */
@Serializable
data class ExternalConfig(
    val features: Features?,
) {

    @Serializable
    data class Features(
        val betSettings: BetSettings? = null,
        val appSettings: AppSettings? = null,
    ) {

        @Serializable
        data class AppSettings(
            val marketingSettings: MarketingSettings? = null
        ) {

            @Serializable
            data class MarketingSettings(
                val items: List<String>? = null
            )
        }
    }

}
