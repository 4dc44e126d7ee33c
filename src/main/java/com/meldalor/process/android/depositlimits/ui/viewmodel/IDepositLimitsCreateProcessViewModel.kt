/*
 * Contract for the page where deposit limits are set. It exposes the current and next limits, the
 * user currency and a fraction size for display. isSubmitEnabled is an observable flag. Each
 * DepositLimitsRange can have its value changed or its switch toggled before submit.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.process.android.depositlimits.data.DepositLimitsRange
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.android.depositlimits.ui.view.data.NextDepositLimitsVO

interface IDepositLimitsCreateProcessViewModel : IBaseDepositLimitsViewModel<DepositLimitsViewState.CreateProcessViewState> {
    /* Поля */
    val fracSize: Int
    val currentLimits: UserProfile.DepositLimitsV1.Limits?
    val nextLimitsNext: NextDepositLimitsVO?
    val userCurrency: ICurrency

    /* Публичные методы */
    val isSubmitEnabled: LiveData<Boolean>
    fun submit()
    fun updateDepositLimitsValue(value: Double, range: DepositLimitsRange)
    fun toggleDepositLimitsSwitch(isChecked: Boolean, range: DepositLimitsRange)
}
