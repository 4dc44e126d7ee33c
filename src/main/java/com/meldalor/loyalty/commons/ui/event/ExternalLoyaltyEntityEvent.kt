/*
 * Sealed event set whose single case asks to open a web page at url.
 */
package com.meldalor.loyalty.commons.ui.event

sealed class ExternalLoyaltyEntityEvent {

	data class OpenWebPage(val url: String) : ExternalLoyaltyEntityEvent()
}
