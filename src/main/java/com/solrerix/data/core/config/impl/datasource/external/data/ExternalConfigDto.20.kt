package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.Serializable

@Serializable
data class ExternalConfigDto(
    // Features configuration block.
    private val features: Features?,
) {

    @Serializable
    data class Features(
        private val footer: Footer,
    )  {
        /**
         * isEnabled has no default, so a payload missing it fails to decode; the other keys may be
         * absent and become null.
         */
        @Serializable
        data class Footer(
            val isEnabled: Boolean,
            val type: String? = null,
            val customFooters: List<CustomFooter>? = null,
            val footerIcons: List<FooterIcons>? = null,
        ) {
            @Serializable
            data class CustomFooter(
                val screen: String,
                val type: String? = null,
            )

            /**
             * No defaults here, so each language key must be present, even as null, unless the
             * Json instance relaxes that.
             */
            @Serializable
            data class FooterIcons(
                val en: String?,
                val el: String?,
                val ru: String?,
            )
        }

    }

}
