/*
 * Sealed events with two cases: selecting a banner by position, or opening a url.
 */
package com.meldalor.loyalty.commons.ui.event

sealed class InternalLoyaltyEntityEvent {

	data class SelectBanner(val position: Int) : InternalLoyaltyEntityEvent()

	data class OpenWebPage(val url: String) : InternalLoyaltyEntityEvent()
}
