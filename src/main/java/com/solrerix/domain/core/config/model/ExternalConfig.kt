package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding accepts a payload missing any key, and
 * callers must treat each absent setting as null.
 */
@Serializable
data class ExternalConfig(
    val requestTimeout: Long? = null,
    val configUrls: List<String>? = null,
    val updateUrls: List<String>? = null,
    val endpoints: List<ApiEndpoint>? = null,
    val features: Features? = null,
    val azureInfo: AzureInfo? = null,

    // Базовые URL сервисов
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
