package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

// Nested Features settings types: help center, clubs addresses and results,
// each with an optional enabled flag.
@Serializable
class ExternalConfig {

    @Serializable
    class Features {

        /**
         * A missing isEnabled key decodes to null, which the code keeps distinct from an explicit
         * false.
         */
        @Serializable
        data class HelpCenterSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class ClubsAddressesSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class ResultsSettings(
            val isEnabled: Boolean? = null
        )
    }
}
