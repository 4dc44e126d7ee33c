/*
 * Sealed events for selecting a banner by its list position and for opening a web page by URL.
 */
package com.meldalor.loyalty.ui.event

sealed class InternalLoyaltyEntityEvent {

    data class SelectBanner(val position: Int) : InternalLoyaltyEntityEvent()

    data class OpenWebPage(val url: String) : InternalLoyaltyEntityEvent()
}
