package com.solrerix.data.core.config.impl.datasource.external.remote.response

import com.solrerix.data.core.config.impl.datasource.external.data.ExternalConfigDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The decrypted document served at a config URL; the app's settings stand under "config".
 */
@Serializable
data class ConfigResponse(
    @SerialName("config")
    val config: ExternalConfigDto? = null,
)
