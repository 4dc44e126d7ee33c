package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

@Serializable
class ExternalConfig {

    /**
     * Each flag defaults to null, so a missing key decodes as null, not false or an error.
     */
    @Serializable
    class Features {

        @Serializable
        data class ResponsibleGamblingSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class PinCodeSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class SelfExclusionSettings(
            val isEnabled: Boolean? = null
        )

    }

}
