package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// External configuration; every field is optional and defaults to null.
@Serializable
data class ExternalConfigDto(
    @SerialName("requestTimeout") val requestTimeout: Long? = null,
    @SerialName("configUrls") val configUrls: List<String>? = null,
    @SerialName("updateUrls") val updateUrls: List<String>? = null,
    @SerialName("endpoints") val endpoints: List<ApiEndpoint>? = null,
    @SerialName("features") val features: Features? = null,
    @SerialName("azureInfo") val azureInfo: AzureInfo? = null,
    @SerialName("infoPageBaseUrl") val infoPageBaseUrl: String? = null,
    @SerialName("casinoUrl") val casinoUrl: String? = null,
    @SerialName("casinoSearchUrl") val casinoSearchUrl: String? = null,
    @SerialName("liveCasinoUrl") val liveCasinoUrl: String? = null,
    @SerialName("virtualGamesUrl") val virtualGamesUrl: String? = null,
    @SerialName("tvgamesUrl") val tvgamesUrl: String? = null,
    @SerialName("virtualsUrl") val virtualsUrl: String? = null,
    @SerialName("statsUrl") val statsUrl: String? = null,
    @SerialName("staticUrl") val staticUrl: String? = null,
    @SerialName("domainUrl") val domainUrl: String? = null,
    @SerialName("defaultScopeMarket") val defaultScopeMarket: String? = null
)
