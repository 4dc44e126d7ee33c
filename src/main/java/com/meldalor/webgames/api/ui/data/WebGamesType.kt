/*
 * Web game categories carried by the ByType screen payload.
 */
package com.meldalor.webgames.api.ui.data

enum class WebGamesType {
	CASINO,
	LIVE_CASINO,
	VIRTUALS
}
