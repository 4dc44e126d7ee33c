package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExternalConfigDto {
    @Serializable
    class Features {
        /**
         * enabled has no default, so decoding fails if it is absent; the other fields fall back to
         * null.
         */
        @Serializable
        data class Footer(
            val enabled: Boolean,
            val type: String? = null,
            @SerialName("custom_footers")
            val customFooters: List<CustomFooter>? = null,
            val icons: List<FooterIcons>? = null,
        )

        @Serializable
        data class BlockedBuilds(
            @SerialName("build_numbers")
            val buildNumbers: List<Int>? = null,
        )

        /**
         * A missing "enabled" key decodes as false, so the feature stays off.
         */
        @Serializable
        data class HmsPush(
            @SerialName("enabled")
            val isEnabled: Boolean = false,
        )
    }
}
