package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

@Serializable
class ExternalConfig {

    @Serializable
    class Features {

        /**
         * Every field defaults to null, so a key missing from the config still decodes.
         */
        @Serializable
        data class SupportSettings(
            val isEnabled: Boolean? = null,
            val isTickets2Enabled: Boolean? = null,
            val templatesCacheTTLMinutes: Int? = null,
        )

        @Serializable
        data class BonusesSettings(
            val isEnabled: Boolean? = null
        )
    }
}
