package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

@Serializable
class ExternalConfig(
) {

    @Serializable
    class Features(
    ) {

        /**
         * Flags default to null, so a key absent from the payload decodes as unset, not false.
         */
        @Serializable
        data class BetSettings(
            val favoriteBetsPercentEnabled: Boolean? = null,
        )

        @Serializable
        data class NewsSettings(
            val isEnabled: Boolean? = null,
        )

        @Serializable
        data class InAppMessagesSettings(
            val isEnabled: Boolean? = null,
        )
    }
}
