package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every level defaults to null, so JSON missing any of these keys still decodes; readers must
 * null-check down to items.
 */
@Serializable
data class ExternalConfigDto(
    @SerialName("features")
    val features: Features? = null
) {
    @Serializable
    data class Features(
        @SerialName("app_settings")
        val appSettings: AppSettings? = null
    ) {
        @Serializable
        data class AppSettings(
            @SerialName("marketing_settings")
            val marketingSettings: MarketingSettings? = null,
        ) {
            @Serializable
            data class MarketingSettings(
                val items: List<String>? = null,
            )
        }
    }

    companion object
}
