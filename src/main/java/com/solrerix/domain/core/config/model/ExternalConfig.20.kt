package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

// Remote configuration model. Features holds the nested feature types:
// the splash screen settings, the footer settings and the custom footer entries.
@Serializable
data class ExternalConfig(
    val features: Features? = null,
    val fallback: String? = null
) {
    @Serializable
    data class Features(
        private val footer: Footer? = null
    ) {
        /**
         * Never returns null: a missing footer becomes a Footer with every field null, so callers
         * need no null check.
         */
        fun getFooter(): Footer = footer ?: Footer()

        /**
         * All fields default to null, so a payload missing any of these keys still decodes.
         */
        @Serializable
        data class Footer(
            val isEnabled: Boolean? = null,
            val type: String? = null,
            val customFooters: List<CustomFooter>? = null,
            val icons: List<FooterIcons>? = null
        ) {
            @Serializable
            data class CustomFooter(
                val screen: String? = null,
                val type: String? = null,
            )
        }

        @Serializable
        data class CustomSplash(
            val isEnabled: Boolean? = null,
            val type: String? = null,
        )
    }
}
