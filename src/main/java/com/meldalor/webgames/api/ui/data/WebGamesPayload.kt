/*
 * Screen payloads for the web games screen, which open a game either by alias or by type with an
 * optional URL and extra parameters.
 */
package com.meldalor.webgames.api.ui.data

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import kotlinx.parcelize.Parcelize

sealed class WebGamesPayload : BaseScreenPayload(ScreenKind.WEB_GAMES) {

	@Parcelize
	data class ByAlias(val alias: String) : WebGamesPayload()

	@Parcelize
	data class ByType(
		val type: WebGamesType,
		val url: String?,
		val additionalParams: Map<String, String> = emptyMap()
	) : WebGamesPayload()
}
