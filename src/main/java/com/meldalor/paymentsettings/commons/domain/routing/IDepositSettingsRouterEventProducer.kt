/*
 * Single entry point for handing routing events to the router.
 */
package com.meldalor.paymentsettings.commons.domain.routing

interface IDepositSettingsRouterEventProducer {

    fun acceptRoutingEvent(event: DepositSettingsRoutingEvent)
}
