package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds no fields of its own; it only groups the nested serializable classes decoded from the
 * external config.
 */
@Serializable
internal class ExternalConfigDto {
    @Serializable
    class Features {
        // Each settings flag defaults to true when it is absent from the config.
        @Serializable
        data class HelpCenterSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class ClubsAddressesSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class ResultsSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )
    }
}
