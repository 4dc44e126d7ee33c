package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

@Serializable
data class ExternalConfig(
    val features: Features,

) {

    /**
     * No defaults, so decoding fails if any flag is missing.
     */
    @Serializable
    data class Features(
        val useHttpClientSerialization: Boolean,
        val analyticsEnabled: Boolean,
        val leagueDefaultExpanded: Boolean,
        val showAuthInProfile: Boolean,
        val devMenuEnabled: Boolean,
        val splashBackgroundImage: String,
    )

    /**
     * All fields default to null so absent keys still decode; the scheme's JSON key is "_scheme".
     */
    @Serializable
    data class ApiEndpoint(
        val serverName: String? = null,
        private val _scheme: String? = null,
        val hosts: List<Host>? = null,
        val isCheckApiState: Boolean? = null
    ) {
        // Falls back to "https" when no scheme is configured.
        val scheme: String
            get() = if (_scheme.isNullOrBlank()) "https" else _scheme

        @Serializable
        data class Host(
            val url: String? = null
        )
    }
}
