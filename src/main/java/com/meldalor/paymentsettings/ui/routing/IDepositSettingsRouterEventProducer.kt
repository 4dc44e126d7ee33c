/*
 * Single entry point through which callers hand routing events to a router.
 */
package com.meldalor.paymentsettings.ui.routing

interface IDepositSettingsRouterEventProducer {
    fun acceptRoutingEvent(event: DepositSettingsRoutingEvent)
}
