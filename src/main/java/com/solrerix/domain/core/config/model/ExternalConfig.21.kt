package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the source decode as null instead of failing
 * deserialization.
 */
@Serializable
data class ExternalConfig(
    val features: Features? = null
) {

    @Serializable
    data class Features(
        val betSettings: BetSettings? = null,
        val footer: Footer? = null,
        val blockedBuilds: BlockedBuilds? = null
    ) {

        @Serializable
        data class Footer(
            val isEnabled: Boolean? = null,
            val type: String? = null,
            val customFooters: List<CustomFooter>? = null,
            val icons: List<FooterIcons>? = null
        ) {

            @Serializable
            data class FooterIcons(
                val en: String? = null,
                val el: String? = null,
                val ru: String? = null
            )
        }

        /**
         * A missing buildNumbers key decodes as null, which stays distinct from an empty list.
         */
        @Serializable
        data class BlockedBuilds(
            val buildNumbers: List<Int>? = null
        )
    }
}
