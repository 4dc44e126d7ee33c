/*
 * Declares what the payment screen's view model exposes: observable title, subtitle and
 * deposit-settings visibility, and a session refresh call, plus the routing, data-accumulating and
 * child-communication contracts it inherits.
 */
package com.meldalor.payments.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.util.IPaymentDataAccumulator

interface IPaymentViewModel :
    IViewModel,
    IPaymentRouter,
    IPaymentDataAccumulator,
    IPaymentCommunicator.Parent {
    val title: LiveData<StringVO>
    val subtitle: LiveData<StringVO>
    val depositSettingsVisible: LiveData<Boolean>
    fun updateSession()
}
