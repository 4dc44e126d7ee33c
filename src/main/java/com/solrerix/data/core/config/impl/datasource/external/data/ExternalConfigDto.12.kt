package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so payloads omitting keys still decode.
 */
@Serializable
data class ExternalConfigDto(
    val demo: Boolean? = null,
    val urls: UrlsDto? = null,
    val features: Features? = null,
) {
	@Serializable
	data class Features(
		val goldBetSettings: GoldBetSettings? = null,
		val casinoPromoEnabled: Boolean? = null,
		val leftMenuGuestMode: String? = null,
		val leftMenuAuthorizedMode: String? = null,
		val leftMenuCasinoPromoMode: String? = null,
		val appAccessDeniedSettings: AppAccessDeniedSettings? = null,
		val casinoPromoButtonMode: String? = null,
	) {
		@Serializable
		data class GoldBetSettings(
			val maxStake: Double? = null,
		)

		/**
		 * JSON key "enabled" maps to isEnabled; unlike other fields, a missing key decodes as
		 * false rather than null.
		 */
		@Serializable
		data class AppAccessDeniedSettings(
			@SerialName("enabled") val isEnabled: Boolean = false,
		)
	}
}
