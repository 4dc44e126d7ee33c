package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * features is null when the payload has no "features" object.
 */
@Serializable
internal data class ExternalConfigDto(

    @SerialName("features")
    val features: Features? = null

) {

    /**
     * Every flag defaults to false, so a key missing from the payload leaves that feature off.
     */
    @Serializable
    data class Features(
        @SerialName("cacheBackendEndpoint")
        val cacheBackendEndpoint: Boolean = false,

        @SerialName("deferredApiCallsOnAppStart")
        val deferredApiCallsOnAppStart: Boolean = false,

        @SerialName("useCoroutinesDispatcherForVs")
        val useCoroutinesDispatcherForVs: Boolean = false,

        @SerialName("skipDomainValidation")
        val skipDomainValidation: Boolean = false
    )

    /**
     * serverName has no default, so decoding fails without it; an omitted hosts stays null, not
     * empty.
     */
    @Serializable
    data class ApiEndpoint(
        @SerialName("serverName")
        val serverName: String,

        @SerialName("_scheme")
        private val _scheme: String? = null,

        @SerialName("hosts")
        val hosts: List<Host>? = null,

        @SerialName("checkApiState")
        val isCheckApiState: Boolean = false
    ) {
        // Falls back to https when no scheme is configured or it is blank.
        val scheme: String
            get() = _scheme?.takeIf { it.isNotBlank() } ?: "https"

        @Serializable
        data class Host(
            @SerialName("url")
            val url: String,
        )
    }
}
