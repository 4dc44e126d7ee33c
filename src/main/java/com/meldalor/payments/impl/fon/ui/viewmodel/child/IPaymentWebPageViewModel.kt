/*
 * Contract for a payment web page screen. It exposes the URL to load as LiveData and accepts
 * routing events.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.payments.commons.ui.routing.IPaymentRouterEventProducer

interface IPaymentWebPageViewModel : IViewModel, IPaymentRouterEventProducer {

    val url: LiveData<String>

}
