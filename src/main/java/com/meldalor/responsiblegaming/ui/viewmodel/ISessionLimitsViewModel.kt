/*
 * Declares the contract for a session-limits screen. It exposes LiveData for loading, errors, and
 * the daily, weekly, monthly and reminder limit states. It also exposes dialog and time-picker
 * events and maps keyed by hard limit type. Three methods toggle a limit type, take a limit value
 * and apply the setup.
 */
package com.meldalor.responsiblegaming.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.responsiblegaming.domain.SessionLimitProgressState
import com.meldalor.responsiblegaming.domain.SessionLimitState
import com.meldalor.responsiblegaming.domain.SessionLimitType

interface ISessionLimitsViewModel : IViewModel {

    val isLoading: LiveData<Boolean>

    val dailyLimitState: LiveData<SessionLimitState>

    val weeklyLimitState: LiveData<SessionLimitState>

    val monthlyLimitState: LiveData<SessionLimitState>

    val reminderLimitState: LiveData<SessionLimitState>

    val errorData: LiveData<ErrorData>

    val openSureDialogEvent: LiveData<Unit>

    val openTimePickerEvent: LiveData<Int>

    /**
     * Values are nullable, so a hard limit type can be present in the map with no text.
     */
    val nextHardSessionLimits: LiveData<Map<SessionLimitType.Hard, StringVO?>>

    /**
     * Like the map above, a key can map to null instead of a progress state.
     */
    val hardSessionLimitProgresses: LiveData<Map<SessionLimitType.Hard, SessionLimitProgressState?>>

    fun setCheckedSessionLimitType(limitType: SessionLimitType, isChecked: Boolean)

    fun setProcessingLimit(limitMills: Long)

    fun setupSessionLimit()

}
