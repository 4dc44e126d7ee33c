/*
 * Exposes payment routing actions as observable LiveData lists for the UI.
 */
package com.meldalor.payments.ui.routing

import androidx.lifecycle.LiveData

interface IPaymentRouterActionConsumer {

    val paymentRoutingActions: LiveData<List<PaymentRoutingAction>>
}
