package com.meldalor.core.config.impl.fon.response

import com.google.gson.annotations.SerializedName
import com.meldalor.core.config.api.network.dto.ConfigDTO

/**
 * The downloaded config file: the config itself sits under "config".
 */
data class ConfigResponse(
    @SerializedName("config") val config: ConfigDTO?
)
