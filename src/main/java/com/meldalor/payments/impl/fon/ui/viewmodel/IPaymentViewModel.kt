/*
 * Contract for the payment screen's view model, which also routes, accumulates payment data and
 * acts as parent for payment communicators. The screen observes toolbar state, title and
 * deposit-settings visibility as LiveData, and receives DepositSettingsEvent through a
 * SingleLiveEvent rather than persistent state.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.state.PaymentNotification
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.impl.fon.ui.widget.PaymentsToolbarState

interface IPaymentViewModel : IViewModel, IPaymentRouter, IPaymentDataAccumulator,
    IPaymentCommunicator.Parent {

    val toolbarState: LiveData<PaymentsToolbarState>
    val title: LiveData<IStringVO>
    val depositSettingsVisible: LiveData<Boolean>
    val depositSettingsEvent: SingleLiveEvent<DepositSettingsEvent>

    fun clearToolbarState()
    fun updateSession()
    /**
     * The navigateBack flag lets one call both show the notification and request leaving the
     * screen.
     */
    fun sendNotification(message: PaymentNotification, navigateBack: Boolean)
    fun checkAvailableDepositSettings()

}
