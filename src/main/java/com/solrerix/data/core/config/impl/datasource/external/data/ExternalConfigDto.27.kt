package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Remote configuration; every field is optional and missing ones stay null.
@Serializable
data class ExternalConfigDto(

    @SerialName("request_timeout")
    val requestTimeout: Long? = null,

    @SerialName("config_url")
    val configUrl: List<String>? = null,

    @SerialName("update")
    val update: List<String>? = null,

    @SerialName("apiEndpoints")
    val apiEndpoints: List<ApiEndpoint>? = null,

    @SerialName("features")
    val features: Features? = null,

    @SerialName("azureInfo")
    val azureInfo: AzureInfo? = null,

    @SerialName("info_pages")
    val infoPages: String? = null,

    @SerialName("casino_url")
    val casinoUrl: String? = null,

    @SerialName("casino_search_url")
    val casinoSearchUrl: String? = null,

    @SerialName("live_casino_url")
    val liveCasinoUrl: String? = null,

    @SerialName("virtual_games_url")
    val virtualGamesUrl: String? = null,

    @SerialName("tvgames_url")
    val tvGamesUrl: String? = null,

    @SerialName("virtuals_url")
    val virtualsUrl: String? = null,

    @SerialName("stats_page")
    val statsPage: String? = null,

    @SerialName("static_url")
    val staticUrl: String? = null,

    @SerialName("domain_url")
    val domainUrl: String? = null,

    @SerialName("defaultScopeMarket")
    val defaultScopeMarket: String? = null,

)
