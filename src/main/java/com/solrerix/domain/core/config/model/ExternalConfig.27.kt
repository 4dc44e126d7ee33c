package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that omits any key still decodes; consumers must
 * handle each value being absent.
 */
@Serializable
data class ExternalConfig(
    val requestTimeout: Long? = null,
    val configUrls: List<String>? = null,
    val updateUrls: List<String>? = null,
    val endpoints: List<ApiEndpoint>? = null,
    val features: Features? = null,
    val azureInfo: AzureInfo? = null,
    val infoPageBaseUrl: String? = null,
    val casinoUrl: String? = null,
    val casinoSearchUrl: String? = null,
    val liveCasinoUrl: String? = null,
    val virtualGamesUrl: String? = null,
    val tvgamesUrl: String? = null,
    val virtualsUrl: String? = null,
    val statsUrl: String? = null,
    val staticUrl: String? = null,
    val domainUrl: String? = null,
    val defaultScopeMarket: String? = null
)
