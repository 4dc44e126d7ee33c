/*
 * Takes in payment routing events through a single entry point.
 */
package com.meldalor.payments.ui.routing

interface IPaymentRouterEventProducer {

    fun acceptRoutingEvent(event: PaymentRoutingEvent)
}
