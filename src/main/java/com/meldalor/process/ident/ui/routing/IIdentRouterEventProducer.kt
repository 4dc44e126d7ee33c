/*
 * Declares how routing events are passed in for handling.
 */
package com.meldalor.process.ident.ui.routing

interface IIdentRouterEventProducer {

    fun acceptRoutingEvent(event: IdentRoutingEvent)
}
