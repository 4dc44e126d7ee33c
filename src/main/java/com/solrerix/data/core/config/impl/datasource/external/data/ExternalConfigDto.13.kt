package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ExternalConfigDto(
    @SerialName("features")
    val features: Features = Features()
) {
    @Serializable
    data class Features(
        @SerialName("support")
        val support: SupportSettings = SupportSettings(),
        @SerialName("bonuses")
        val bonuses: BonusesSettings = BonusesSettings(),
    ) {

        /**
         * Missing keys fall back to these defaults: support off, tickets2 on, and a null TTL means
         * the payload gave none.
         */
        @Serializable
        data class SupportSettings(
            @SerialName("enabled")
            val isEnabled: Boolean = false,
            @SerialName("tickets2enabled")
            val isTickets2Enabled: Boolean = true,
            @SerialName("templatesCacheTTLMinutes")
            val templatesCacheTTLMinutes: Int? = null,
        )

        /**
         * Bonuses stay enabled when the payload omits this block or its flag.
         */
        @Serializable
        data class BonusesSettings(
            @SerialName("enabled")
            val isEnabled: Boolean = true,
        )
    }
}
