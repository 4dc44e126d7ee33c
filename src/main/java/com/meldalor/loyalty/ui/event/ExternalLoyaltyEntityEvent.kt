/*
 * Sealed event with a single case that carries the URL of a web page to open.
 */
package com.meldalor.loyalty.ui.event

sealed class ExternalLoyaltyEntityEvent {

    data class OpenWebPage(val url: String) : ExternalLoyaltyEntityEvent()
}
