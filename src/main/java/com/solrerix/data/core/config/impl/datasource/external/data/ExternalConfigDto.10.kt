package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExternalConfigDto {
    /**
     * A missing settings key decodes to null, which callers can tell apart from a present settings
     * object.
     */
    @Serializable
    data class Features(
        @SerialName("responsibleGamblingSettings") val responsibleGamblingSettings: ResponsibleGamblingSettings? = null,
        @SerialName("pinCodeSettings") val pinCodeSettings: PinCodeSettings? = null,
        @SerialName("selfExclusionSettings") val selfExclusionSettings: SelfExclusionSettings? = null,
    ) {
        /**
         * An object without "enabled" decodes as enabled, so only an explicit false turns the
         * feature off; the same holds for the two classes below.
         */
        @Serializable
        data class ResponsibleGamblingSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class PinCodeSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class SelfExclusionSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )
    }
}
