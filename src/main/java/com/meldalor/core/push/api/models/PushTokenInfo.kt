package com.meldalor.core.push.api.models

/**
 * Информация о push token-е
 */
data class PushTokenInfo(
        val serviceType: ServiceType,
        val token: String?
)
