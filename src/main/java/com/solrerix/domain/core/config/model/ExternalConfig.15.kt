package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * With no default, "features" must appear in the JSON, though it may be null.
 */
@Serializable
data class ExternalConfig(

    val features: Features?,
) {

    @Serializable
    data class Features(
        val feedback: Feedback?,
    ) {

        @Serializable
        data class EventStatistics(
            val isEnabled: Boolean? = null,
            val availableSources: List<Source>? = null,
        ) {

            @Serializable
            data class Source(
                val alias: String? = null,
                val url: String? = null,
            )
        }

        /**
         * A missing isEnabled decodes as null, not false.
         */
        @Serializable
        data class Feedback(
            val isEnabled: Boolean? = null
        )
    }
}
