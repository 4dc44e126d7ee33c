/*
 * Contract that a bet-sum limits screen observes and drives. It offers LiveData streams for
 * loading, submit availability, current progress per limit kind, the four editable limits,
 * next-change dates, alerts and errors. Input comes in through the toggle and update methods,
 * keyed by BetSumLimitKind, and submit acts on it. View model and footer delegate behaviour is
 * inherited.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.ErrorDialogState
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitProgressVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDatesVO
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitKind

interface IBetSumLimitsViewModel : IViewModel, IFooterVMDelegate {

    val isLoading: LiveData<Boolean>
    val isSubmitEnabled: LiveData<Boolean>

    val openSureDialogEvent: LiveData<Unit?>

    /**
     * Progress is keyed by kind, so a kind that is absent from the map has no progress to show.
     */
    val currentLimits: LiveData<Map<BetSumLimitKind, LimitProgressVO>>

    /**
     * There is one stream per limit kind. Each BetSumLimit keeps its amount even when switched
     * off, and getCheckedValue hides the amount then.
     */
    val singleLimit: LiveData<BetSumLimit>
    val dailyLimit: LiveData<BetSumLimit>
    val weeklyLimit: LiveData<BetSumLimit>
    val monthyLimit: LiveData<BetSumLimit>

    val nextLimitsDates: LiveData<NextLimitDatesVO>

    val userCurrency: ICurrency

    val fracSize: Int

    val attentionAlertState: LiveData<AlertWidgetState>
    val serviceAlertState: LiveData<AlertWidgetState>

    val errorData: LiveData<ErrorDialogState>
    val limitsUpdated: LiveData<LimitsUpdatedEvent>

    fun setupBetSumLimits()
    fun toggleBetSumLimitSwitch(kind: BetSumLimitKind, isChecked: Boolean)
    fun updateBetSumLimitsValue(kind: BetSumLimitKind, value: Double)
    fun submit()
    fun setDevPrototype(devPrototype: Boolean)
}
