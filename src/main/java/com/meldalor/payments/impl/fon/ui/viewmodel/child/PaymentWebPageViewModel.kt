/*
 * Backs the payment web page screen. It publishes the URL from the payload as LiveData and passes
 * routing events on to the payment router. The URL is fixed at construction, and nothing in this
 * class changes it later.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.payments.api.ui.data.PaymentWebPagePayload
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.commons.ui.routing.PaymentRoutingEvent

internal class PaymentWebPageViewModel(
    payload: PaymentWebPagePayload,
    private val router: IPaymentRouter,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IPaymentWebPageViewModel, IPaymentRouterEventProducer {

    /**
     * Created with payload.url already set, so an observer receives the URL as soon as it
     * subscribes.
     */
    override val url: MutableLiveData<String> = MutableLiveData<String>(payload.url)

    /**
     * Events are forwarded unchanged to the shared router, and the view model keeps no state of
     * its own.
     */
    override fun acceptRoutingEvent(event: PaymentRoutingEvent) {
        router.acceptRoutingEvent(event)
    }

}
