/*
 * Contract for a deposit limits screen, shaped like the bet-sum one but with only daily, weekly
 * and monthly limits. Besides streams for loading, submit state, current limits, next-change
 * dates, alerts and errors, it exposes a close event and methods for back press and logout. Input
 * arrives per DepositLimitKind through the toggle and value methods, and submit acts on it.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.ErrorDialogState
import com.meldalor.responsiblegaming.commons.fon.ui.widget.CurrentLimitsVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDatesVO
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitKind

interface IDepositLimitsViewModel : IViewModel, IFooterVMDelegate {

    val isLoading: LiveData<Boolean>
    val isSubmitEnabled: LiveData<Boolean>

    /**
     * Nullable, so observers must accept null as well as ShowDialog or Close.
     */
    val depositLimitsCloseEvent: LiveData<DepositLimitsCloseEvent?>
    val openSureDialogEvent: LiveData<Unit?>

    /**
     * Nullable, so observers must handle a missing CurrentLimitsVO.
     */
    val currentLimits: LiveData<CurrentLimitsVO?>

    val dailyLimit: LiveData<DepositLimit>
    val weeklyLimit: LiveData<DepositLimit>
    val monthyLimit: LiveData<DepositLimit>

    val nextLimitsDates: LiveData<NextLimitDatesVO>

    val userCurrency: ICurrency

    val fracSize: Int

    val attentionAlertState: LiveData<AlertWidgetState>
    val serviceAlertState: LiveData<AlertWidgetState>

    /**
     * Unlike the bet-sum contract, these two streams are nullable, so observers must null-check
     * them.
     */
    val errorData: LiveData<ErrorDialogState?>
    val limitsUpdated: LiveData<LimitsUpdatedEvent?>

    fun setupDepositLimits()
    fun toggleDepositLimitSwitch(kind: DepositLimitKind, isChecked: Boolean)
    fun updateDepositLimitsValue(kind: DepositLimitKind, value: Double)
    fun submit()
    fun handleBackPressed()
    fun logout()
    fun setDevPrototype(devPrototype: Boolean)
}
