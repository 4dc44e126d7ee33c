package com.meldalor.payments.commons.ui.routing

import androidx.lifecycle.LiveData

/**
 * [IPaymentRouterActionConsumer] - конечная точка в приложении, которая обрабатывает переданные в линию маршрутизации [PaymentRoutingAction]
 */
interface IPaymentRouterActionConsumer {

    /**
     * Actions come as a list, so one emission can carry several steps for the consumer to handle
     * in order.
     */
    val paymentRoutingActions: LiveData<List<PaymentRoutingAction>>
}
