package com.meldalor.payments.commons.ui.routing

/**
 * [IPaymentRouterEventProducer] - начальная точка в приложении, где происходит возбуждение нового события [PaymentRoutingEvent]
 */
interface IPaymentRouterEventProducer {

    /**
     * Entry point for new routing events; the router turns them into routing actions.
     */
    fun acceptRoutingEvent(event: PaymentRoutingEvent)
}
