/*
 * Contract for the code-confirmation page: a digital code field, updateState to push each new page
 * state into the field, and submit and cancel actions for the process.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel

import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.IBackendDigitalCode

interface IDepositLimitsWaitForCodeViewModel : IBaseDepositLimitsViewModel<DepositLimitsViewState.WaitForCodeViewState> {
    /* Поля */
    val codeField: IBackendDigitalCode

    /* Публичные методы */
    fun updateState(state: DepositLimitsViewState.WaitForCodeViewState)
    fun submit()
    fun cancelProcess()
}
