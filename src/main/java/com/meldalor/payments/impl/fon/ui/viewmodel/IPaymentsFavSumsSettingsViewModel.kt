/*
 * Contract for the PaymentsFavSums settings screen: the UI picks a payload type, reports edited
 * BigDecimal value lists per type, calls flushChanges to apply them, and observes the resulting
 * state.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.payments.api.ui.data.PaymentsFavSumsPayload
import java.math.BigDecimal

internal interface IPaymentsFavSumsSettingsViewModel : IViewModel {
    val state: LiveData<PaymentsFavSumsSettingsState>
    fun selectType(type: PaymentsFavSumsPayload.Type)
    fun onValuesChanged(type: PaymentsFavSumsPayload.Type, values: List<BigDecimal>)
    fun flushChanges()
}
