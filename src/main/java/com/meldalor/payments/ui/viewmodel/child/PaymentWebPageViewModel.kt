/*
 * Holds the payment page URL taken from its payload and passes routing events on to the payment
 * router. Nothing else in the class changes state.
 */
package com.meldalor.payments.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.ui.data.PaymentWebPagePayload
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.ui.routing.PaymentRoutingEvent

import io.reactivex.disposables.CompositeDisposable

/**
 * The base class's RxEnvironment gets a new CompositeDisposable and the provider's io, ui,
 * computation and new schedulers.
 */
class PaymentWebPageViewModel(
    payload: PaymentWebPagePayload,
    private val router: IPaymentRouter,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModelOld(
    RxEnvironment(
        CompositeDisposable(),
        schedulersProvider.ioScheduler,
        schedulersProvider.uiScheduler,
        schedulersProvider.computationScheduler,
        schedulersProvider.newScheduler
    )
),
IPaymentWebPageViewModel,
IPaymentRouterEventProducer {

    /**
     * Seeded with payload.url when the object is built, so observers get the URL as soon as they
     * subscribe.
     */
    private val url = MutableLiveData<String>(payload.url)

    override fun getUrl() = url

    /**
     * Passes each event to the injected router unchanged.
     */
    override fun acceptRoutingEvent(event: PaymentRoutingEvent) {
        router.acceptRoutingEvent(event)
    }
}
