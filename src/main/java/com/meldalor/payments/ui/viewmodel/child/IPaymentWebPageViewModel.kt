/*
 * Declares a view model that exposes a page URL and can send payment routing events.
 */
package com.meldalor.payments.ui.viewmodel.child

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.payments.ui.routing.IPaymentRouterEventProducer

interface IPaymentWebPageViewModel : IViewModel, IPaymentRouterEventProducer {

    fun getUrl(): LiveData<String>

}
